package com.ixtatia.companion.bluetooth.framework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.ixtatia.companion.bluetooth.BuildConfig;
import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.external.CarLocationResponse;
import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;
import com.ixtatia.companion.bluetooth.gson.annotation.Exclude;
import com.ixtatia.companion.bluetooth.models.EtaRequest;
import com.ixtatia.companion.bluetooth.models.GPXDMessage;
import com.ixtatia.companion.bluetooth.models.MessageFrameModel;
import com.ixtatia.companion.bluetooth.models.NavigationStateResponse;
import com.ixtatia.companion.bluetooth.models.POIRequest;
import com.ixtatia.companion.bluetooth.models.Poi;
import com.ixtatia.companion.bluetooth.models.VehicleDataRequest;
import com.ixtatia.companion.bluetooth.models.VehicleModel;
import com.ixtatia.companion.bluetooth.models.fitness.BluetoothStatus;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessDeviceResponse;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The link to the car's head unit: connects over Bluetooth, or over TCP where the setting below
 * names a head unit, reads its frames and hands them to the AckManager, sends the app's requests and
 * passes the head unit's answers to whoever asked, on the main looper (the listeners touch views
 * and LiveData).
 * <p>
 * TCP setting: the system property {@value #TCP_HOST_PROPERTY} names the host and
 * {@value #TCP_PORT_PROPERTY} the port (BuildConfig.TEST_TCP_HU_PORT when unset).
 */
public class MbConnectionManager {

    public static final String TCP_HOST_PROPERTY = "companion.headunit.host";
    public static final String TCP_PORT_PROPERTY = "companion.headunit.port";

    private static final String TAG = MbConnectionManager.class.getSimpleName();
    /**
     * The serial port profile, over which the head unit talks.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static MbConnectionManager instance;

    private volatile HeadUnitDevice headUnitDevice;
    private volatile AckManager ackManager;
    private volatile VehicleModel connectedVehicle;
    private final boolean escapeSpecialCharacters = false;

    private final List<LocationRequestResponseListener> locationListeners = new CopyOnWriteArrayList<>();
    private final List<DestinationRequestResponseListener> destinationListeners = new CopyOnWriteArrayList<>();
    private final List<EtaResponseListener> etaListeners = new CopyOnWriteArrayList<>();
    private final List<PoiResultListener> poiListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getAnnotation(Exclude.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public interface PoiResultListener {
        void onPoiResult(boolean successful);
    }

    public interface LocationRequestResponseListener {
        void onResponse(CarLocationResponse response);
    }

    public interface DestinationRequestResponseListener {
        void onResponse(LatLng drivingDestination, String drivingDestinationJSONObject);
    }

    public interface EtaResponseListener {
        void onResponse(MbEnums.EtaResultType result, String etaTime, String etaDuration);
    }

    public interface TransactionResponseListener {
        void onTransactionResponse(String response);
    }

    /**
     * A request sent to the head unit, by id, with the listener that takes its answer.
     */
    public static class TransactionResponseObject {
        private final String id;
        private final TransactionResponseListener listener;

        public TransactionResponseObject(String id, TransactionResponseListener listener) {
            this.id = id;
            this.listener = listener;
        }

        public String getId() {
            return id;
        }

        public TransactionResponseListener getListener() {
            return listener;
        }
    }

    public static synchronized MbConnectionManager getInstance() {
        if (instance == null) {
            instance = new MbConnectionManager();
        }
        return instance;
    }

    /**
     * Connects to the head unit in the background and starts reading its frames; the head unit then
     * starts the authentication. Does nothing while a connection is open or being made.
     */
    public synchronized void startHeadUnitConnection() {
        if (headUnitDevice != null) {
            MbLog.d(TAG, "Already connected or connecting to " + headUnitDevice.getAddress());
            return;
        }
        final HeadUnitDevice device = findHeadUnit();
        if (device == null) {
            MbLog.e(TAG, "No head unit to connect to");
            return;
        }
        headUnitDevice = device;
        new Thread(new Runnable() {
            @Override
            public void run() {
                runConnection(device);
            }
        }, "HeadUnitLink").start();
    }

    private HeadUnitDevice findHeadUnit() {
        String host = System.getProperty(TCP_HOST_PROPERTY);
        if (host != null) {
            return HeadUnitDevice.HeadUnitDeviceFactory.from(host, Integer.getInteger(TCP_PORT_PROPERTY, BuildConfig.TEST_TCP_HU_PORT));
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                String name = device.getName();
                for (MbEnums.SupportedHu headUnit : MbEnums.SupportedHu.values()) {
                    if (name != null && name.contains(headUnit.getBluetoothName())) {
                        return HeadUnitDevice.HeadUnitDeviceFactory.from(device);
                    }
                }
            }
        } catch (SecurityException e) {
            MbLog.e(TAG, "Paired devices not readable: " + e);
        }
        return null;
    }

    private void runConnection(HeadUnitDevice device) {
        try {
            device.connect(SPP_UUID);
            DataStore.getInstance().setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);
            AckManager manager = new AckManager(new BufferedOutputStream(device.getOutputStream()), device);
            synchronized (this) {
                if (headUnitDevice != device) {
                    manager.cancel();
                    return;
                }
                ackManager = manager;
            }
            readFrames(device.getInputStream(), manager);
        } catch (IOException e) {
            MbLog.e(TAG, "Head unit link to " + device.getAddress() + " ended: " + e);
        } finally {
            synchronized (this) {
                if (headUnitDevice == device) {
                    disconnect();
                }
            }
        }
    }

    /**
     * Collects the bytes into frames (start, length, transaction id, payload, CRC) and hands each one
     * to the AckManager. Bytes that start no frame, such as the stop byte after each frame, are
     * dropped. Returns when the head unit closes the link.
     */
    private void readFrames(InputStream input, AckManager manager) throws IOException {
        List<Byte> buffer = new ArrayList<>();
        byte[] chunk = new byte[1024];
        while (true) {
            int count;
            try {
                count = input.read(chunk);
            } catch (SocketTimeoutException e) {
                continue;
            }
            if (count < 0) {
                return;
            }
            for (int i = 0; i < count; i++) {
                buffer.add(chunk[i]);
            }
            while (buffer.size() > 4) {
                MessageFrameModel header = MessageFrameCodec.parseFrameHeader(buffer);
                String start = header.getIncomingStartOfFrame();
                if (!start.equals(MessageFrameCodec.frameStartPrimary) && !start.equals(MessageFrameCodec.frameStartSecondary)) {
                    buffer.remove(0);
                    continue;
                }
                int frameLength = header.getIncomingDatalen() + 8;
                if (buffer.size() < frameLength) {
                    break;
                }
                byte[] frame = new byte[frameLength];
                for (int i = 0; i < frameLength; i++) {
                    frame[i] = buffer.get(i);
                }
                buffer.subList(0, frameLength).clear();
                manager.processIncomingMsg(MessageFrameCodec.getInstance().decodeFrame(frame));
            }
        }
    }

    /**
     * Closes the link and stops its threads; the head unit is no longer authenticated.
     */
    public synchronized void disconnect() {
        HeadUnitDevice device = headUnitDevice;
        AckManager manager = ackManager;
        headUnitDevice = null;
        ackManager = null;
        connectedVehicle = null;
        if (manager != null) {
            manager.cancel();
        } else if (device != null) {
            try {
                device.closeConnection();
            } catch (IOException e) {
                MbLog.e(TAG, e.toString());
            }
        }
        DataStore.getInstance().setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);
    }

    public boolean isDeviceConnectedToHeadUnit() {
        HeadUnitDevice device = headUnitDevice;
        return device != null && device.isConnected();
    }

    /**
     * The authenticated vehicle as the vehicle database knows it; null while none is.
     */
    public VehicleModel getBasicInfoConnectedVehicle() {
        VehicleModel vehicle = connectedVehicle;
        return vehicle != null ? VehicleDataManager.withHuId(vehicle.getHuIdentifier()).getBasicInfoConnectedVehicle() : null;
    }

    public String getDeviceName() {
        return LibUtils.getDeviceName();
    }

    public boolean isEscapeSpecialCharactersEnabled() {
        return escapeSpecialCharacters;
    }

    private boolean write(String message) {
        AckManager manager = ackManager;
        if (manager == null) {
            MbLog.e(TAG, "Not connected to a head unit, not sending " + message);
            return false;
        }
        manager.writeNewTransaction(message.getBytes(), false);
        return true;
    }

    public void requestVehicleData(MbEnums.VehicleDataType type) {
        write(new VehicleDataRequest(type).writeXml());
    }

    public void requestVehicleCurrentLocation() {
        write(new POIRequest(MbEnums.RequestType.GET_CURRENT_POSITION).writeXml());
    }

    /**
     * Asks for the car's position; the listener, when given, gets the answer once.
     */
    public void requestVehicleCurrentLocation(LocationRequestResponseListener listener) {
        if (listener != null) {
            locationListeners.add(listener);
        }
        if (!write(new POIRequest(MbEnums.RequestType.GET_CURRENT_POSITION).writeXml()) && listener != null) {
            locationListeners.remove(listener);
        }
    }

    public void requestCurrentNavigationDestination() {
        write(new POIRequest(MbEnums.RequestType.GET_CURRENT_DESTINATION).writeXml());
    }

    /**
     * Asks for the navigation destination; the listener, when given, gets the answer once.
     */
    public void requestCurrentNavigationDestination(DestinationRequestResponseListener listener) {
        if (listener != null) {
            destinationListeners.add(listener);
        }
        if (!write(new POIRequest(MbEnums.RequestType.GET_CURRENT_DESTINATION).writeXml()) && listener != null) {
            destinationListeners.remove(listener);
        }
    }

    /**
     * Asks for the arrival time of the active route; the listener, when given, gets the answer once.
     */
    public void requestETA(EtaResponseListener listener) {
        if (listener != null) {
            etaListeners.add(listener);
        }
        if (!write(new EtaRequest().writeXml()) && listener != null) {
            etaListeners.remove(listener);
        }
    }

    /**
     * Sends the POI as the navigation destination: a poi-request, then the waypoint as GPX. With
     * enqueueDestination the head unit stores it instead of starting the route. The listener gets
     * the head unit's poi-ack. While the head unit huId is not the authenticated one, the POI is
     * kept and sent when it next authenticates, and the listener gets false.
     */
    public void sendPoi(Poi poi, String huId, boolean enqueueDestination, PoiResultListener listener) {
        DataStore dataStore = DataStore.getInstance();
        if (huId == null || !huId.equals(dataStore.getHuIdentifier())
                || dataStore.getAuthState() != MbEnums.AuthState.AUTH_SUCC_FINISHED || ackManager == null) {
            MbLog.d(TAG, "Head unit " + huId + " not connected, keeping the POI for it");
            if (huId != null) {
                dataStore.setPoiToSend(huId, gson.toJson(poi), poi.getImageAsString());
            }
            if (listener != null) {
                mainHandler.post(() -> listener.onPoiResult(false));
            }
            return;
        }
        if (listener != null) {
            poiListeners.add(listener);
        }
        MbEnums.ActionType action = enqueueDestination ? MbEnums.ActionType.STORE : MbEnums.ActionType.ACTIVATE;
        write(new POIRequest(MbEnums.RequestType.SET_DESTINATION, action, null).writeXml());
        write(new GPXDMessage(poi.getDestinationDetails()).writeXml(dataStore.getTelematics()));
    }

    void onSetDestinationResult(boolean successful) {
        MbLog.d(TAG, "Set destination result " + successful);
        for (PoiResultListener listener : poiListeners) {
            poiListeners.remove(listener);
            mainHandler.post(() -> listener.onPoiResult(successful));
        }
    }

    void onCarLocationReceived(CarLocationResponse response) {
        for (LocationRequestResponseListener listener : locationListeners) {
            locationListeners.remove(listener);
            mainHandler.post(() -> listener.onResponse(response));
        }
    }

    void onDestinationReceived(LatLng destination, String destinationJson) {
        for (DestinationRequestResponseListener listener : destinationListeners) {
            destinationListeners.remove(listener);
            mainHandler.post(() -> listener.onResponse(destination, destinationJson));
        }
    }

    void onEtaResponse(MbEnums.EtaResultType result, String etaTime, String etaDuration) {
        MbLog.d(TAG, "ETA " + result + " " + etaTime + " " + etaDuration);
        for (EtaResponseListener listener : etaListeners) {
            etaListeners.remove(listener);
            mainHandler.post(() -> listener.onResponse(result, etaTime, etaDuration));
        }
    }

    /**
     * Called when authentication ends: an authorized vehicle is the connected one.
     */
    void sendHuConnected(VehicleModel vehicle, boolean authorized, boolean firstAuthentication) {
        MbLog.d(TAG, "Head unit " + vehicle.getHuIdentifier() + " authorized " + authorized + ", first time " + firstAuthentication);
        connectedVehicle = authorized ? vehicle : null;
    }

    void sendHuDataChanged(String message) {
        MbLog.d(TAG, "Vehicle data received: " + message);
    }

    /**
     * The head unit has no free serial port slot: the link is closed.
     */
    void sendSppFull() {
        disconnect();
    }

    void onTempSpeedInfo(String tempSpeedInfo) {
        MbLog.d(TAG, "Temperature and speed: " + tempSpeedInfo);
    }

    void onNavigationStateResponse(NavigationStateResponse response) {
        MbLog.d(TAG, "Navigation state: " + response.getNavigationState());
    }

    void onImageTransferResult(String imageId, boolean successful) {
        MbLog.d(TAG, "Image " + imageId + " transferred: " + successful);
    }

    void onBluetoothStatusChanged(BluetoothStatus status) {
        MbLog.d(TAG, "Bluetooth status of this phone changed, role " + status.getPhoneRole());
    }

    void onConnectedFitnessDeviceResponse(FitnessDeviceResponse response) {
        MbLog.d(TAG, "Connected fitness device, phone role " + response.getPhoneRole());
    }

    void onFitnessActivationResult(boolean successful) {
        MbLog.d(TAG, "Fitness activation result " + successful);
    }

    void onHeartRateAckResult(boolean successful) {
        MbLog.d(TAG, "Heart rate ack result " + successful);
    }
}
