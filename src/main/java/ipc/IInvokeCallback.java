/*
 * Marker Binder interface; IpcInvoke.invoke takes one as its callback argument.
 */
package ipc;

import android.os.IInterface;

public interface IInvokeCallback extends IInterface {

}
