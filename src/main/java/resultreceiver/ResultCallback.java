/*
 * Defines a binder interface with one send(int, Bundle) call, along with its stub and proxy. The
 * proxy on the calling side writes an interface token, the code and the Bundle, then transacts
 * code 1. The stub on the receiving side checks the token, reads the same fields in the same order
 * and calls send. asInterface picks between stub and proxy, and ParcelHelper adds a presence flag
 * so a null Bundle survives the trip.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    /**
     * Dollar signs become dots, giving android.support.v4.os.IResultReceiver. Stub and proxy must
     * share this exact token or enforceInterface rejects the call.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void send(int i, Bundle bundle) throws RemoteException;

    public static abstract class ResultCallbackStub extends Binder implements ResultCallback {


        public ResultCallbackStub() {
            attachInterface(this, ResultCallback.DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from this process returns the stub attached in the constructor, so calls
            // skip parceling, while a remote binder gets wrapped in a proxy.
            IInterface localInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ResultCallback)) {
                return new ResultCallbackProxy(obj);
            }
            return (ResultCallback) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Codes in this range must carry the DESCRIPTOR token, so a mismatched caller fails
            // before any data is read. INTERFACE_TRANSACTION lies outside this range.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            send(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
            return true;
        }

        private static class ResultCallbackProxy implements ResultCallback {
            private IBinder mRemote;

            ResultCallbackProxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void send(int i, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(i);
                    ParcelHelper.writeParcelable(data, bundle, 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the caller does not wait and no reply
                    // parcel is needed.
                    this.mRemote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    public static abstract class ParcelHelper {
        /**
         * A leading 0 means null and any other int means a value follows. For example, writing
         * null emits only 0, and reading then returns null without calling the creator.
         */
        private static Object readParcelable(Parcel in, Parcelable.Creator<?> creator) {
            return in.readInt() != 0 ? creator.createFromParcel(in) : null;
        }

        private static void writeParcelable(Parcel out, Parcelable value, int flags) {
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, flags);
            } else {
                out.writeInt(0);
            }
        }
    }
}
