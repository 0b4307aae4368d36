/*
 * Wraps a binder as an IObjectWrapper by passing it and Stub's descriptor to BaseProxy;
 * Stub.asInterface creates it.
 */
package dynamic;

import android.os.IBinder;

import ipc.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements IObjectWrapper
{

    ObjectWrapperProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
