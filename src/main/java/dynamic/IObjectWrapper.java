/*
 * Declares a binder interface under the com.google.android.gms.dynamic.IObjectWrapper descriptor,
 * with no methods of its own. The nested Stub passes that descriptor to BaseStub. Its asInterface
 * turns an IBinder into an IObjectWrapper, using ObjectWrapperProxy with the same descriptor when
 * no local one is found.
 */
package dynamic;

import ipc.BaseStub;

public interface IObjectWrapper extends android.os.IInterface
{

    public static abstract class Stub extends BaseStub implements IObjectWrapper
    {

        // Returns the in-process implementation when there is one, otherwise wraps the binder in a proxy.
        public static IObjectWrapper asInterface(android.os.IBinder ibinder)
        {
            // A null binder yields null rather than a proxy.
            if(ibinder == null)
                return null;
            // This descriptor string must stay identical to the ones given to BaseStub and
            // BaseProxy.
            android.os.IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if(iinterface instanceof IObjectWrapper)
                return (IObjectWrapper)iinterface;
            else
                return new ObjectWrapperProxy(ibinder);
        }

        public Stub()
        {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }

}
