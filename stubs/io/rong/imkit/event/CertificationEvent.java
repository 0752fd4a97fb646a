// Stand-in for RongCloud IM: the event a tapped link in a notice posts, with the link's type and its value.
package io.rong.imkit.event;

public class CertificationEvent {
    public final int hrefType;
    public final String userId;

    public CertificationEvent(int hrefType, String userId) {
        this.hrefType = hrefType;
        this.userId = userId;
    }
}
