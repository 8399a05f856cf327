/*
 * Defines a Binder call that carries one int, long, boolean, float, double and String from a
 * client to a service. Proxy packs the six values into a Parcel after an interface token and
 * blocks on transact. Stub.onTransact checks the token, reads the values back in the same order
 * and passes them to the subclass's sendMixedParams. Both sides must agree on DESCRIPTOR, the
 * transaction code and the field order.
 */
package com.zalsalix.cokelive;

public interface IKeepLiveService extends android.os.IInterface {
    void sendMixedParams(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements com.zalsalix.cokelive.IKeepLiveService {
        private static final String DESCRIPTOR = "com.zalsalix.cokelive.IKeepLiveService";

        /**
         * First user-defined transaction code; codes below FIRST_CALL_TRANSACTION are reserved by
         * Binder.
         */
        static final int TRANSACTION_sendMixedParams = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registers this object under DESCRIPTOR, so a same-process queryLocalInterface lookup
            // gets it directly without any Parcel round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        private static class Proxy implements com.zalsalix.cokelive.IKeepLiveService {
            private android.os.IBinder remote;

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendMixedParams(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // The token lets enforceInterface on the service side reject parcels meant for
                    // another interface.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(intValue);
                    data.writeLong(longValue);
                    // The boolean travels as an int, 1 for true and 0 for false.
                    data.writeInt(boolValue ? 1 : 0);
                    data.writeFloat(floatValue);
                    data.writeDouble(doubleValue);
                    data.writeString(stringValue);
                    // Flags 0 makes the call synchronous, so the caller blocks until the service
                    // side returns.
                    remote.transact(TRANSACTION_sendMixedParams, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply; returns normally if
                    // it wrote none.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both pooled parcels even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_sendMixedParams:
                    data.enforceInterface(descriptor);
                    // Reads must follow the exact write order in Proxy; swapping two fields would
                    // misread every later value.
                    int param1 = data.readInt();
                    long param2 = data.readLong();
                    // Any nonzero int decodes as true.
                    boolean param3 = 0 != data.readInt();
                    float param4 = data.readFloat();
                    double param5 = data.readDouble();
                    String param6 = data.readString();
                    sendMixedParams(param1, param2, param3, param4, param5, param6);
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes fall through to Binder, which returns false for codes it does not
            // handle.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
