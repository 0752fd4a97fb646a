// Stand-in for RongCloud IM: names a message content type on the wire (value) and says whether it is stored and counted (flag).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither stored nor counted: a control message for the app alone. */
    int NONE = 0;
    /** Kept in the conversation's history. */
    int ISPERSISTED = 1;
    /** Kept, and counted as unread until read. */
    int ISCOUNTED = 2 | ISPERSISTED;

    String value();

    int flag() default ISCOUNTED;
}
