/*
 * Binder IPC contract for receiving Custom Tabs callbacks from another process. Stub reads each
 * incoming transaction by its code, checks the interface token, and unpacks the arguments in order
 * before calling the matching abstract method. ParcelHelper encodes nullable Parcelables as an int
 * presence flag followed by the value, and both directions depend on that layout.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICustomTabsCallback extends IInterface {
	/**
	 * Replacing '$' with '.' gives the dotted descriptor, which must match the token the caller
	 * writes or enforceInterface throws.
	 */
	public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

	void onActivityResized(int firstSize, int secondSize, Bundle bundle);

	void onExtraCallback(String callbackName, Bundle bundle);

	Bundle onExtraCallbackWithResult(String callbackName, Bundle bundle);

	void onMessageChannelReady(Bundle bundle);

	void onNavigationEvent(int navigationEvent, Bundle bundle);

	void onPostMessage(String message, Bundle bundle);

	void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle bundle);

	public static abstract class ParcelHelper {
		/**
		 * A nonzero flag means a value follows; zero means null and nothing more is read.
		 */
		private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
			if (parcel.readInt() != 0) {
				return creator.createFromParcel(parcel);
			}
			return null;
		}

		/**
		 * Mirrors readParcelable by writing 1 then the value, or just 0 for null.
		 */
		private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
			if (parcelable != null) {
				parcel.writeInt(1);
				parcelable.writeToParcel(parcel, flags);
				return;
			}
			parcel.writeInt(0);
		}
	}

	public static abstract class Stub extends Binder implements ICustomTabsCallback {
		public Stub() {
			// Registering the descriptor lets queryLocalInterface return this object directly to
			// callers in the same process.
			attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
		}

		@Override // android.os.IInterface
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			String descriptor = ICustomTabsCallback.DESCRIPTOR;
			// Codes from FIRST_CALL_TRANSACTION up to LAST_CALL_TRANSACTION must begin with the
			// interface token, which is verified here before any arguments are read.
			if (code >= 1 && code <= 16777215) {
				data.enforceInterface(descriptor);
			}
			// IBinder.INTERFACE_TRANSACTION asks which interface this binder implements, so only
			// the descriptor is written back.
			if (code == 1598968902) {
				reply.writeString(descriptor);
				return true;
			}
			// Arguments must be read in the exact order the caller wrote them; only cases 4, 5 and
			// 7 write a no-exception header into the reply.
			switch (code) {
				case 2:
					onNavigationEvent(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
					break;
				case 3:
					onExtraCallback(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
					break;
				case 4:
					onMessageChannelReady((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
					reply.writeNoException();
					break;
				case 5:
					onPostMessage(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
					reply.writeNoException();
					break;
				case 6:
					// The boolean travels as an int, and the Uri and Bundle each carry their own
					// presence flag.
					onRelationshipValidationResult(data.readInt(), (Uri) ParcelHelper.readParcelable(data, Uri.CREATOR), data.readInt() != 0, (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
					break;
				case 7:
					Bundle onExtraCallbackWithResult = onExtraCallbackWithResult(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
					reply.writeNoException();
					// Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the Bundle as a return
					// value; a null result is written as a single 0.
					ParcelHelper.writeParcelable(reply, onExtraCallbackWithResult, 1);
					break;
				case 8:
					onActivityResized(data.readInt(), data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
					break;
				default:
					// Codes not handled here go to Binder's default handling.
					return super.onTransact(code, data, reply, flags);
			}
			return true;
		}
	}
}
