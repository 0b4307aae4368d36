/*
 * Carries a result callback across processes inside a Parcel. Writing it puts a binder into the
 * parcel, creating a LocalCallback on the first write, and reading it back wraps that binder
 * through ResultCallbackStub.asInterface. A send on the read copy goes through that binder to the
 * writing side's LocalCallback, which either posts onReceiveResult to its handler or calls it
 * directly. Subclasses override onReceiveResult to get the code and Bundle.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public  class ParcelableResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ParcelableResultReceiver> CREATOR = new Parcelable.Creator<ParcelableResultReceiver>() {
        @Override
        public ParcelableResultReceiver createFromParcel(Parcel in) {
            return new ParcelableResultReceiver(in);
        }

        @Override
        public ParcelableResultReceiver[] newArray(int size) {
            return new ParcelableResultReceiver[size];
        }
    };
    /**
     * When not null, results run on this handler's thread instead of the sending thread.
     */
    final Handler handler;
    final boolean local;
    /**
     * Set from the parcel when this instance is read, or created lazily by writeToParcel.
     */
    ResultCallback receiver;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empty by default, so a result reaching a plain instance is ignored.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    final class LocalCallback extends ResultCallback.ResultCallbackStub {
        LocalCallback() {
        }

        @Override
        public void send(int resultCode, Bundle resultData) {
            if (ParcelableResultReceiver.this.handler != null) {
                ParcelableResultReceiver.this.handler.post(ParcelableResultReceiver.this.new ResultRunnable(resultCode, resultData));
            } else {
                ParcelableResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ParcelableResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    /**
     * On the read side the instance is not local and has no handler, so send only forwards to the
     * unparcelled callback. That callback is null if the parcel held no binder.
     */
    ParcelableResultReceiver(Parcel in) {
        this.local = false;
        this.handler = null;
        this.receiver = ResultCallback.ResultCallbackStub.asInterface(in.readStrongBinder());
    }

    public void send(int resultCode, Bundle resultData) {
        if (this.local) {
            if (this.handler != null) {
                this.handler.post(new ResultRunnable(resultCode, resultData));
                return;
            } else {
                onReceiveResult(resultCode, resultData);
                return;
            }
        }
        if (this.receiver != null) {
            try {
                // A RemoteException is swallowed, so send never throws and a result sent to a dead
                // process is lost.
                this.receiver.send(resultCode, resultData);
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Synchronized so that concurrent writes share one LocalCallback instead of each creating
        // its own.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalCallback();
            }
            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
