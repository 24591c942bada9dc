/*
 * Consumes text messages from a head unit's Bluetooth link, routes each one by its leading XML tag
 * to a handler, and acts on it. Handlers parse the message, update DataStore and the vehicle
 * database, send acks, and notify listeners through MbConnectionManager and local broadcasts.
 * receiveBundle queues incoming Bundles, and run takes them in order and passes each text to
 * processMessage. Replies are never written directly: write and writeFirst hand them to the
 * AckManagerCallback, which later writes the bytes through writeNewTransaction or writeBinaryData.
 * Authentication is a state machine in which handlers store an AuthState and processAuthState
 * sends the matching response. On success processAuthState starts a Timer of periodic vehicle data
 * requests, and cancel stops the loop, the timer and the connection.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.external.CarLocationResponse;
import com.ixtatia.companion.bluetooth.external.CarLocationResponseMapper;
import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;
import com.ixtatia.companion.bluetooth.models.AuthRequest;
import com.ixtatia.companion.bluetooth.models.AuthResponse;
import com.ixtatia.companion.bluetooth.models.CallResponse;
import com.ixtatia.companion.bluetooth.models.EtaAck;
import com.ixtatia.companion.bluetooth.models.EtaResponse;
import com.ixtatia.companion.bluetooth.models.EventUpdateIgnitionAck;
import com.ixtatia.companion.bluetooth.models.EventUpdateNavigation;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleData;
import com.ixtatia.companion.bluetooth.models.GenericPopUpResponse;
import com.ixtatia.companion.bluetooth.models.ImageTransferAck;
import com.ixtatia.companion.bluetooth.models.NavigationStateResponse;
import com.ixtatia.companion.bluetooth.models.POIAck;
import com.ixtatia.companion.bluetooth.models.Poi;
import com.ixtatia.companion.bluetooth.models.VehicleDataResponse;
import com.ixtatia.companion.bluetooth.models.VehicleModel;
import com.ixtatia.companion.bluetooth.models.fitness.BluetoothStatus;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessActivationAck;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessDeviceResponse;
import com.ixtatia.companion.bluetooth.models.fitness.HeartRateAck;
import com.ixtatia.companion.bluetooth.parser.CallResponseParser;
import com.ixtatia.companion.bluetooth.parser.ConnectedFitnessDeviceResponseParser;
import com.ixtatia.companion.bluetooth.parser.EventBluetoothStatusChangeParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateNavigationParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateVehicleDataParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateVehicleDestinationParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateVehiclePositionParser;
import com.ixtatia.companion.bluetooth.parser.FitnessActivationAckParser;
import com.ixtatia.companion.bluetooth.parser.HeartRateAckParser;
import com.ixtatia.companion.bluetooth.parser.ImageTransferAckParser;
import com.ixtatia.companion.bluetooth.parser.LocationMessageParser;
import com.ixtatia.companion.bluetooth.parser.POIAckParser;
import com.ixtatia.companion.bluetooth.parser.ResponseGenericPopUpParser;
import com.ixtatia.companion.bluetooth.parser.VehicleDataResponseParser;
import com.ixtatia.companion.bluetooth.util.GPXDSpeedConverter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers run under this object's lock through processMessage. processAuthState takes the same
 * lock, so the decline timeout's timer task and incoming messages are handled one at a time.
 */
public class ProcessingMessageThread extends Thread {
    /**
     * Last known navigation destination, shared by every instance. handleDestination and the
     * destination listeners in handleNavigationUpdate and askHuForEtaAndDestination write it,
     * resetDestinationDetails clears it, and the ignition broadcast copies it. It is volatile so
     * the processing, timer and listener threads see the latest reference.
     */
    public static volatile LatLng drivingDestination = null;
    /**
     * JSON text of that destination in the shape built by generateLocationJson; each writer shown
     * here sets it together with drivingDestination.
     */
    public static volatile String drivingDestinationJSONObject = null;
    /**
     * Assigned in the constructor from the VehicleDatabaseHelper singleton. The auth and vehicle
     * data handlers read and write rows through it, keyed by the head unit identifier.
     */
    VehicleDatabaseHelper vehicleDatabase = null;
    /**
     * Incoming messages wrapped in Bundles. It is a concurrent queue so receiveBundle can add from
     * another thread while run takes from the head on this one.
     */
    protected ConcurrentLinkedQueue<Bundle> messageBundleQueue;
    /**
     * Loop flag for run, cleared by cancel. cancel can be reached from the write methods on
     * another thread, hence volatile.
     */
    protected volatile boolean running = true;
    protected BufferedOutputStream mOutputStream;
    /**
     * A single Timer carries both the periodic vehicle data requests and the one-shot
     * user-declined timeout, so cancelTimer stops both. It is created lazily and set back to null
     * after cancelling, because a cancelled java.util.Timer rejects new tasks.
     */
    protected Timer timer = null;
    protected AckManagerCallback ackManagerCallback;
    /**
     * Last ignition status action string chosen by handleIgnitionEvent; it is sent as the
     * broadcast extra.
     */
    protected String engineStatus;
    /**
     * Period in milliseconds of the first three tasks scheduled by requestVehicleData; 331000 ms
     * is about 5.5 minutes. An ENTER_PIN request lowers it to 60000 ms. The value is read only
     * when the tasks are scheduled, so a change must happen before requestVehicleData runs to take
     * effect.
     */
    protected int HIGH_FREQUENCY_INTERVAL = 331000;
    /**
     * Set when the head unit asks for a PIN. It is reported in the success broadcast and to
     * sendHuConnected.
     */
    protected boolean isVehicleFirstAuthentication = false;
    /**
     * Which kind of GPX document the next GPX message holds. handlePoiResponse sets it,
     * handleGpxMessage reads it, and the car location and destination handlers reset it to null,
     * so one poi-response covers one GPX message.
     */
    volatile MbEnums.RequestType gpxRequestType = null;
    HeadUnitDevice headUnitDevice;
    /**
     * Hash used in the PIN phases. processAuthState builds it with createHashPin for ENTER_PIN or
     * loads it from the database for VERIFY_PIN. It is then stored for the head unit on a TRUE
     * auth-ack, or saved with the vehicle model when the pairing is declined.
     */
    String pinHash;
    /**
     * Latest parsed vehicle data event, shared across instances and attached to ignition
     * broadcasts for OFF, ON and ACC. A parse failure keeps the previous value.
     */
    public static EventUpdateVehicleData update;
    private CarLocationResponseMapper carLocationMapper = new CarLocationResponseMapper(new GPXDSpeedConverter());
    /**
     * processMessage looks for this text anywhere in a message, not only at its start, to route
     * connected fitness device acks.
     */
    private static final CharSequence connectedFitnessAckMarker = "fah-connected-device-response-ack connected";
    /**
     * A single parser instance is reused for every bluetooth status event this thread handles.
     */
    EventBluetoothStatusChangeParser bluetoothStatusParser = new EventBluetoothStatusChangeParser();
    private static String logTag = ProcessingMessageThread.class.getSimpleName();
    /**
     * Public and static, so the flag is not tied to one thread instance. Each ignition event
     * clears it, and only IGN_ACC sets it back to true.
     */
    public static boolean shouldSendIgnOffBroadcast = false;

    /**
     * Takes the callback that queues outgoing messages, the stream that framed bytes are written
     * to, and the device whose connection cancel closes. Each instance gets a new, empty message
     * queue.
     */
    ProcessingMessageThread(AckManagerCallback ackManagerCallback, BufferedOutputStream mmOutStream, HeadUnitDevice headUnitDevice) {
        if(messageBundleQueue != null) {
            messageBundleQueue.clear();
        }
        isVehicleFirstAuthentication = false;
        if (vehicleDatabase == null) {
            this.vehicleDatabase = VehicleDatabaseHelper.getInstance(LibFramework.getAppContext());
        }
        messageBundleQueue = new ConcurrentLinkedQueue<Bundle>();
        mOutputStream = mmOutStream;
        this.headUnitDevice = headUnitDevice;
        this.ackManagerCallback = ackManagerCallback;
    }

    /**
     * Resolves a call-response by its numeric request attribute. The number becomes the string key
     * of a stored transaction, whose listener gets the status result before the transaction is
     * removed. Any exception from parsing or from the lookup is logged and the message is dropped.
     */
    private void handleCallResponse(String msg) {
        try {
            CallResponse response = new CallResponseParser(msg).getCallResponse();
            String id = Integer.toString(response.request);
            DataStore.getInstance().getTransactionObject(id).getListener().onTransactionResponse(response.status.getResult());
            DataStore.getInstance().removeTransaction(DataStore.getInstance().getTransactionObject(id));
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }

    /**
     * Cancels every task on the shared timer, including a pending user-declined timeout. It drops
     * the Timer so the next scheduling call builds a new one.
     */
    private void cancelTimer() {
        if (timer != null) {
            MbLog.d(logTag, "Canceling timer with periodic requests.");
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Reports an ignition change. Each event first requests the car's current location, then picks
     * the status from the state attribute by prefix: state="IGN_OFF" gives VEHICLE_IGN_OFF, and a
     * value matching none of the four gives VEHICLE_IGN_UNKNOWN. Only IGN_OFF is acked to the head
     * unit and marks the head unit off in DataStore. One local broadcast goes out per event. Any
     * exception is logged and ends the handling.
     */
    private void handleIgnitionEvent(String msg) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS");
            // Reset for every event; only the ACC branch below and the recomputation further down
            // set it to true.
            shouldSendIgnOffBroadcast = false;
            MbConnectionManager.getInstance().requestVehicleCurrentLocation();
            if (msg.contains("state=\"IGN_OFF")) {

                engineStatus = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_OFF";
                EventUpdateIgnitionAck eventUpdateIgnitionAck = new EventUpdateIgnitionAck(MbEnums.EventIgnitionState.OFF);
                byte[] eventUpdateIgnitionAckS = eventUpdateIgnitionAck.writeXml().getBytes();
                // write queues this ack with addToFront false, unlike the POI and vehicle data
                // acks, which use writeFirst.
                write(eventUpdateIgnitionAckS);
                DataStore.getInstance().setHUOff(true);
            } else if (msg.contains("state=\"IGN_ON")) {
                engineStatus = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ON";
            } else if (msg.contains("state=\"IGN_ACC")) {
                engineStatus = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ACC";
                shouldSendIgnOffBroadcast = true;
            } else if (msg.contains("state=\"IGN_LOCK")) {
                engineStatus = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_LOCK";
            } else {
                engineStatus = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_UNKNOWN";
            }

            if (engineStatus != null) {
                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS", engineStatus);

                // OFF, ON and ACC get the extra snapshot below; LOCK and unknown states broadcast
                // only the status.
                if (engineStatus == "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_OFF"
                        || engineStatus == "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ON"
                        || engineStatus == "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ACC") {

                    // Recomputed so it is true for ACC and false for OFF and ON, matching the
                    // branches above.
                    shouldSendIgnOffBroadcast = engineStatus == "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ACC";

                    // Snapshots of shared state at broadcast time. update and the destination
                    // fields stay null until something has been received.
                    intent.putExtra("mb_bluetooth_INTENT_EXTRA_UPDATE_VEHICLE_POSITION", DataStore.getInstance().getCarLocation());
                    intent.putExtra("mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_VEHICLE_DATA", update);
                    intent.putExtra("mb_bluetooth_INTENT_EXTRA_DESTINATION_POSITION", drivingDestination);
                    intent.putExtra("mb_bluetooth_INTENT_EXTRA_DESTINATION_INFO", drivingDestinationJSONObject);
                }
                LocalBroadcastManager.getInstance(DataStore.getInstance().getAppContext()).sendBroadcast(intent);
            }
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }

    /**
     * Handles the head unit reporting its spp link as full. The local broadcast goes out first,
     * then MbConnectionManager is told through sendSppFull.
     */
    private void handleSppFull() {
        MbLog.d(logTag, "Received spp full message. Shutting down connection.");
        Intent intent = new Intent();
        intent.setAction("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.SPP_FULL");
        LocalBroadcastManager.getInstance(DataStore.getInstance().getAppContext()).sendBroadcast(intent);
        MbConnectionManager.getInstance().sendSppFull();
    }

    /**
     * Replaces the shared update field with the parsed event. On failure the field keeps its last
     * value and the error is logged.
     */
    private void handleVehicleDataUpdate(String msg) {
        try {
            update = new EventUpdateVehicleDataParser(msg).getEventUpdateVehicleData();
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }


    /**
     * Builds the destination JSON held in drivingDestinationJSONObject: a name, an address object
     * and an eta object. An address or eta field is added only when the parser returned it
     * non-null, so missing data gives empty nested objects rather than null values. A
     * JSONException is printed and the object built so far is returned.
     */
    public static JSONObject generateLocationJson(LocationMessageParser parser) {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("name", parser.getLocationName());
            JSONObject objAddress = new JSONObject();
            if (parser.getCity() != null)
                objAddress.put("city", parser.getCity());
            if (parser.getCountry() != null)
                objAddress.put("country", parser.getCountry());
            if (parser.getHouseNo() != null)
                objAddress.put("houseNo", parser.getHouseNo());
            if (parser.getState() != null)
                objAddress.put("state", parser.getState());
            if (parser.getStreet() != null)
                objAddress.put("street", parser.getStreet());
            if (parser.getZip() != null)
                objAddress.put("zip", parser.getZip());
            // The ISO value uses the same country key, so it overwrites the country name when both
            // exist: country "Germany" with iso "DE" ends as country "DE".
            if (parser.getIso() != null)
                objAddress.put("country", parser.getIso());
            mainObject.put("address", objAddress);
            JSONObject objEta = new JSONObject();
            if (parser.getTime() != null)
                objEta.put("time", parser.getTime());
            // The unit is stored under the key distance and the number under value, so a reader
            // needs both keys to rebuild the distance.
            if (parser.getUnit() != null)
                objEta.put("distance", parser.getUnit());
            if (parser.getValue() != null)
                objEta.put("value", parser.getValue());
            mainObject.put("eta", objEta);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Reports an image transfer result to MbConnectionManager by image id. If a transaction with a
     * listener is stored under that id, it answers "TRUE" or "FALSE" and removes the transaction.
     * A stored transaction without a listener is left in place.
     */
    private void handleImageTransferAck(String msg) {
        ImageTransferAck parsedImageTransferAck = new ImageTransferAckParser(msg).getImageTransferAck();
        if (parsedImageTransferAck != null) {
            boolean isSucc = parsedImageTransferAck.isSuccessful();
            MbLog.d(logTag, "<VH> On image transfer ack " + parsedImageTransferAck.getImgId() + " result " + isSucc);
            MbConnectionManager.getInstance().onImageTransferResult(parsedImageTransferAck.getImgId(), isSucc);
            MbConnectionManager.TransactionResponseObject selectedTransactionObject = DataStore.getInstance().getTransactionObject(parsedImageTransferAck.getImgId());
            if(selectedTransactionObject != null) {
                MbConnectionManager.TransactionResponseListener selectedTransactionResponseListener = selectedTransactionObject.getListener();
                if(selectedTransactionResponseListener != null){
                    selectedTransactionResponseListener.onTransactionResponse(isSucc?"TRUE":"FALSE");
                    DataStore.getInstance().removeTransaction(selectedTransactionObject);
                }
            }
        }
        // Runs whether or not the ack parsed, so the outgoing queue is told to continue even when
        // the ack was unreadable.
        if(ackManagerCallback != null) {
            ackManagerCallback.notifyContinueMessageQueue();
        }
    }

    /**
     * Sets gpxRequestType for the GPX document that follows. Only a GPXD response to
     * GET_CURRENT_POSITION or GET_CURRENT_DESTINATION sets a type. Any other poi-response clears
     * it, so an earlier request type is not applied to a later GPX message.
     */
    private void handlePoiResponse(String msg) {
        try {
            //<poi-response request="GET_CURRENT_POSITION" format="GPXD">
            if (msg.contains("request=\"GET_CURRENT_POSITION") && msg.contains("GPXD")) {
                gpxRequestType = MbEnums.RequestType.GET_CURRENT_POSITION;
            } else if (msg.contains("request=\"GET_CURRENT_DESTINATION") && msg.contains("GPXD")) {
                gpxRequestType = MbEnums.RequestType.GET_CURRENT_DESTINATION;
            } else {
                gpxRequestType = null;
            }
        } catch (Exception e) {
            MbLog.e(logTag, "Failed checking poi response", e);
            MbLog.e(logTag, "Because of the failure setting incomingGPXMessageType to null");
        }
    }

    /**
     * Parses the connected fitness device ack, stores its phone role in DataStore, then forwards
     * the whole response. A parse failure is only logged and leaves the stored role unchanged.
     */
    private void handleConnectedFitnessDeviceAck(String msg) {
        try {
            ConnectedFitnessDeviceResponseParser connectedFitnessDeviceResponseParser = new ConnectedFitnessDeviceResponseParser();
            FitnessDeviceResponse parsedConnectedFitnessDeviceAck = connectedFitnessDeviceResponseParser.parse(msg);
            MbLog.d(logTag, "Update phone role, parsed connected fitness device ack. " + parsedConnectedFitnessDeviceAck.getPhoneRole());
            applyPhoneRole(parsedConnectedFitnessDeviceAck.getPhoneRole());
            MbConnectionManager.getInstance().onConnectedFitnessDeviceResponse(parsedConnectedFitnessDeviceAck);
        } catch (Exception e) {
            MbLog.e(logTag, "An error occurred while parsing connected fitness device ack:" + msg);
        }
    }

    /**
     * Routes a GPX document to the car location or destination handler by the type set by the
     * preceding poi-response. The volatile field is read once into a local so the null check and
     * the switch see the same value. With no type set, the message is logged and dropped. Any
     * exception clears the type, so the next GPX message needs a new poi-response.
     */
    private void handleGpxMessage(String msg) {
        try {
            MbEnums.RequestType requestType = gpxRequestType;
            if (requestType == null) {
                MbLog.e(logTag, "GPX message ignored. Bt link state was not expecting any gpx message at this moment. msg:" + msg);
                return;
            }
            switch (requestType) {
                case GET_CURRENT_POSITION:
                    MbLog.d(logTag, "State says this is a car position message:" + msg);
                    handleCarLocation(msg);
                    break;
                case GET_CURRENT_DESTINATION:
                    MbLog.d(logTag, "State says this is a car destination message. Received update destination info. updateDestinationInfo2 msg:" + msg);
                    handleDestination(msg);
                    break;
                default:
                    MbLog.d(logTag, "GPXD message ignored because of type: " + requestType + ", msg:" + msg);
            }
        } catch (Exception e) {
            MbLog.e(logTag, "Failed parsing GPX position or destination message. msg:" + msg, e);
            gpxRequestType = null;
        }
    }

    /**
     * Only a SET_DESTINATION ack is reported, as a boolean that is true just for result TRUE. Acks
     * for other requests are only logged.
     */
    private void handlePoiAck(String msg) {
        MbLog.d(logTag, "onReceivePOIACK: " + msg);
        POIAckParser poiAckParser = new POIAckParser(msg);
        POIAck poiAck = poiAckParser.getPOIAck();
        if (poiAck.getRequest() == MbEnums.POIRequestType.SET_DESTINATION) {
            boolean success = poiAck.getResult() == MbEnums.POIAckResult.TRUE;
            MbConnectionManager.getInstance().onSetDestinationResult(success);
        }
    }

    /**
     * Applies a bluetooth status event only when isStatusForThisDevice says it concerns this
     * phone. The phone role and energizing coach role are stored before MbConnectionManager is
     * notified. Events about other devices, and parse errors, are logged and ignored.
     */
    private void handleBluetoothStatusEvent(String msg) {
        try {
            BluetoothStatus parsedBluetoothStatus = bluetoothStatusParser.parse(msg);

            if (isStatusForThisDevice(parsedBluetoothStatus)) {
                MbLog.d(logTag, "Update phone role, parsed from bluetooth status update. " + parsedBluetoothStatus.getPhoneRole());
                applyPhoneRole(parsedBluetoothStatus.getPhoneRole());
                applyEnergizingCoachRole(parsedBluetoothStatus.getEnergizingCoachRole());
                MbConnectionManager.getInstance().onBluetoothStatusChanged(parsedBluetoothStatus);
            } else {
                MbLog.d(logTag, "Ignoring event bluetooth status. It was related to a different device connected to head unit.");
            }

        } catch (Exception e) {
            MbLog.e(logTag, "An error occurred while parsing event bluetooth status:" + msg);
        }
    }

    /**
     * Stores and reports the car position from a GPX document. The type is cleared before parsing
     * so a mapping failure cannot leave it set. The GET_CURRENT_POSITION ack is sent even when
     * mapping fails, and writeFirst puts it at the front of the outgoing queue.
     */
    private void handleCarLocation(String msg) {
        MbLog.d(logTag, "onReceivedCarLocation: Setting incomingGPXMessageType to null ");
        gpxRequestType = null;
        try {
            CarLocationResponse carLocationResponse = carLocationMapper.map(msg);
            DataStore.getInstance().setCarLocation(carLocationResponse.getLocation());
            MbConnectionManager.getInstance().onCarLocationReceived(carLocationResponse);
        } catch (Exception e) {
            MbLog.e(logTag, "Error parsing current Car Location " + e.toString());
        }
        POIAck poiAck = new POIAck(MbEnums.POIRequestType.GET_CURRENT_POSITION, null);
        byte[] poiAckS = poiAck.writeXml().getBytes();
        writeFirst(poiAckS);
    }

    /**
     * Stores a destination from a GPX document. The coordinates go to DataStore and
     * drivingDestination, and the JSON from generateLocationJson goes to
     * drivingDestinationJSONObject. MbConnectionManager is then told, and the
     * GET_CURRENT_DESTINATION ack goes to the front of the queue. There is no try here: a parse
     * exception reaches handleGpxMessage, which logs it and sends no ack.
     */
    private void handleDestination(String msg) {
        MbLog.d(logTag, "onReceivedDestination: Setting incomingGPXMessageType to null ");
        gpxRequestType = null;
        LocationMessageParser parser = new LocationMessageParser(msg);
        LatLng latLong = parser.getLocationLatLng();
        DataStore.getInstance().setDestinationLocation(latLong);
        JSONObject destinationObject = generateLocationJson(parser);
        MbLog.d(logTag, "updateDestinationInfo: is going to update ProcessingMessageThread.drivingDestination as " + latLong + " and ProcessingMessageThread.drivingDestinationJSONObject as " + destinationObject.toString());
        drivingDestinationJSONObject = destinationObject.toString();
        drivingDestination = latLong;
        MbConnectionManager.getInstance().onDestinationReceived(latLong, destinationObject.toString());
        POIAck poiAck = new POIAck(MbEnums.POIRequestType.GET_CURRENT_DESTINATION, null);
        byte[] poiAckS = poiAck.writeXml().getBytes();
        writeFirst(poiAckS);
    }

    /**
     * Reports the fitness activation result. A parse failure is reported as false, so the caller
     * gets an answer on both paths.
     */
    private void handleFitnessActivationAck(String msg) {
        try {
            FitnessActivationAckParser fitnessActivationAckParser = new FitnessActivationAckParser();
            FitnessActivationAck parsedActivationAck = fitnessActivationAckParser.parse(msg);
            MbConnectionManager.getInstance().onFitnessActivationResult(parsedActivationAck.isSuccessful());
        } catch (Exception e) {
            MbLog.e(logTag, "An error occurred while parsing connected fitness activation ack:" + msg);
            MbConnectionManager.getInstance().onFitnessActivationResult(false);
        }
    }

    /**
     * Same pattern as the activation ack: heart rate ack success is forwarded, and a parse failure
     * is reported as false.
     */
    private void handleHeartRateAck(String msg) {
        try {
            HeartRateAckParser heartRateAckParser = new HeartRateAckParser();
            HeartRateAck parsedHeartRateAck = heartRateAckParser.parse(msg);
            MbConnectionManager.getInstance().onHeartRateAckResult(parsedHeartRateAck.isSuccessful());
        } catch (Exception e) {
            MbLog.e(logTag, "An error occurred while parsing connected heart rate ack:" + msg);
            MbConnectionManager.getInstance().onHeartRateAckResult(false);
        }
    }

    /**
     * Ends an auth exchange from the head unit's auth-ack. The checks run in order, so INVALID_PIN
     * wins over a TRUE result in the same message. Each listed reason maps to an auth state that
     * processAuthState then acts on, through applyAuthState.
     */
    private void handleAuthAck(String msg) {
        try {
            if (msg.contains("INVALID_PIN")) {
                applyAuthState(MbEnums.AuthState.AUTH_INVALID_PIN);
            } else if (msg.contains("result=\"TRUE")) {
                DataStore.getInstance().setAuthState(MbEnums.AuthState.AUTH_SUCC_FINISHED);
                // Builds the row from DataStore values. A null telematics value throws here, and
                // the catch below logs it before processAuthState is reached.
                this.vehicleDatabase.saveVehicle(DataStore.getInstance().getHuIdentifier(),
                        DataStore.getInstance().getVersion(),
                        DataStore.getInstance().getCarLine(),
                        DataStore.getInstance().getTelematics().getCodeName(),
                        String.valueOf(DataStore.getInstance().getTelematics().getScreenSize().getDiagonalSize()),
                        DataStore.getInstance().getVLine(),
                        DataStore.getInstance().getBstyle(),
                        null, null);

                this.vehicleDatabase.setHashedPin(DataStore.getInstance().getHuIdentifier(), pinHash);
                processAuthState();
            } else if (msg.contains("reason=\"DISPLAY_PIN")) {

                applyAuthState(MbEnums.AuthState.AUTH_DISPLAY_PIN);
            } else if (msg.contains("reason=\"TOO_MANY_CONNECTIONS")) {
                applyAuthState(MbEnums.AuthState.AUTH_TOO_MANY_CONNECTIONS);
            } else if (msg.contains("reason=\"INVALID_KEY")) {
                applyAuthState(MbEnums.AuthState.AUTH_INVALID_KEY);
            } else if (msg.contains("reason=\"VERIFY FAILED")) {
                applyAuthState(MbEnums.AuthState.AUTH_VERIFY_FAILED);
            } else if (msg.contains("reason=\"APP_NOT_SUPPORTED")) {
                applyAuthState(MbEnums.AuthState.AUTH_APP_NOT_SUPPORTED);
            } else if (msg.contains("reason=\"DECLINED_BY_USER")) {

                applyAuthState(MbEnums.AuthState.AUTH_DECLINED_BY_USER);
            } else if (msg.contains("Switch_Off")) {

            }
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Clears both shared destination fields together; handleNavigationUpdate calls it when
     * navigation is cancelled.
     */
    public static void resetDestinationDetails() {
        MbLog.d(logTag, "resetDestinationDetails called. setting drivingDestination and drivingDestinationJSONObject as null");
        drivingDestination = null;
        drivingDestinationJSONObject = null;
    }

    /**
     * Follows the auth-request phases. NEGOTIATE_PARAMS reads the telematics code from the
     * message: NOT_SUPPORTED or NTG6E disconnects and cancels this thread, and any other value
     * continues to AUTH_NEG_PARAMS. VERIFY_KEY goes through handleVerifyKey. The ENTER_PIN and
     * VERIFY_PIN checks match anywhere in the message, not only in the phase attribute.
     */
    private void handleAuthRequest(String msg) {

        try {
            AuthRequestParser authRequestParser = new AuthRequestParser(msg);
            AuthRequest authRequest = authRequestParser.getAuthRequest();

            if (msg.contains("phase=\"NEGOTIATE_PARAMS")) {
                MbEnums.Telematics hu = getTelematics(msg);
                MbLog.d(logTag, "Starting auth process with HU: " + hu.getCodeName());
                if (hu == MbEnums.Telematics.NOT_SUPPORTED || hu == MbEnums.Telematics.NTG6E) {
                    // Unsupported head units end the connection here and stop this thread. No auth
                    // state is applied through processAuthState, so this branch sends no auth
                    // callback.
                    MbConnectionManager.getInstance().disconnect();
                    cancel();
                    MbLog.d(logTag, "HU not supported, shutting down auth process...");
                } else {
                    applyAuthState(MbEnums.AuthState.AUTH_NEG_PARAMS);
                    MbLog.d(logTag, "HU supported, continuing auth process...");
                }
            } else if (msg.contains("phase=\"VERIFY_KEY")) {
                MbLog.d(logTag, "Reached verify key step.");
                handleVerifyKey(authRequest);
            } else if (msg.contains("ENTER_PIN")) {
                // ENTER_PIN marks a first authentication and starts the 30-second decline timeout
                // after the PIN response is queued.
                isVehicleFirstAuthentication = true;
                MbLog.e(logTag, "<VH> Set new vehicle " + isVehicleFirstAuthentication);
                // The 60-second interval applies to the periodic tasks that this instance
                // schedules after the pairing succeeds.
                HIGH_FREQUENCY_INTERVAL = 60000;
                applyAuthState(MbEnums.AuthState.AUTH_ENTER_PIN);
                startTimerSendingUserDeclined();
            } else if (msg.contains("VERIFY_PIN")) {
                applyAuthState(MbEnums.AuthState.AUTH_VERIFY_PIN);
            }

        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }

    }

    /**
     * Stores a vehicle data response by its type under the current head unit identifier. It then
     * acks the response at the front of the outgoing queue, broadcasts the raw message and passes
     * it to sendHuDataChanged. A null parse result returns before the ack. Types not listed in the
     * switch are still acked and broadcast.
     */
    private void handleVehicleDataResponse(String msg) {
        try {
            VehicleDataResponseParser vehicleDataResponseParser = new VehicleDataResponseParser(msg);
            VehicleDataResponse response = vehicleDataResponseParser.getVehicleDataResponse();
            if (response == null) return;
            String r = response.getResponse();
            switch (response.getType()) {
                case VIN_INFO:
                    // An empty or blank VIN becomes twelve zeros, so the database and DataStore
                    // get a non-blank VIN.
                    if (r == null || r.trim().length() == 0) {
                        r = "000000000000";
                    }
                    this.vehicleDatabase.setVin(DataStore.getInstance().getHuIdentifier(), r);
                    DataStore.getInstance().setVin(r);
                    break;
                case FUEL_TANK_INFO:
                    this.vehicleDatabase.setFuelLevel(DataStore.getInstance().getHuIdentifier(), r);
                    break;
                case TIRE_PRESSURE_INFO:
                    this.vehicleDatabase.setTirePressure(DataStore.getInstance().getHuIdentifier(), r);
                    break;
                case ODOMETER_INFO:
                    this.vehicleDatabase.setOdometer(DataStore.getInstance().getHuIdentifier(), r);
                    break;
                case MAINTENANCE_INFO:
                    this.vehicleDatabase.setMaintenanceInfo(DataStore.getInstance().getHuIdentifier(), r);
                    break;
                case RANGE_INFO:
                    this.vehicleDatabase.setRangeInfo(DataStore.getInstance().getHuIdentifier(), r);
                    break;
                case TEMP_SPEED_INFO:
                    this.vehicleDatabase.setTempSpeedInfo(DataStore.getInstance().getHuIdentifier(), r);
                    MbConnectionManager.getInstance().onTempSpeedInfo(r);
                    break;
                case HYBRID_INFO:
                    this.vehicleDatabase.setHybridInfo(DataStore.getInstance().getHuIdentifier(), r);
                    break;
                case TRIP_COMP_INFO:
                    this.vehicleDatabase.setTripCompInfo(DataStore.getInstance().getHuIdentifier(), r);
                    break;
                case HU_LANG_INFO:
                    this.vehicleDatabase.setHuLangInfo(DataStore.getInstance().getHuIdentifier(), r);
                    break;
                case COUNTRY_INFO:
                    this.vehicleDatabase.setCountryInfo(DataStore.getInstance().getHuIdentifier(), r);
                    break;
            }
            // The message is parsed a second time to build its ack.
            byte[] ackRequest = new VehicleDataResponseParser(msg).getVehicleDataAck().writeXml().getBytes();
            writeFirst(ackRequest);
            Intent intent = new Intent();
            intent.setAction("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST");
            intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.REQUEST_VEHICLE_DATA_RESPONSE", msg);
            LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);
            MbConnectionManager.getInstance().sendHuDataChanged(msg);
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Interleaves the four seed digits with four fixed segments, each digit following one segment.
     * "1234" gives segment, "1", segment, "2", and so on, a 40-character seed. Input shorter than
     * four characters throws ArrayIndexOutOfBoundsException.
     */
    private String buildPinSeed(String seedDigits) {
        char[] seedDigitsChar = seedDigits.toCharArray();
        return "483C06DD0" + seedDigitsChar[0] +
                "821ABEC70" + seedDigitsChar[1] +
                "9524E36B0" + seedDigitsChar[2] +
                "A97FF0510" + seedDigitsChar[3];
    }

    /**
     * Stops this thread and the link. The timer is cancelled first so no further timer task
     * starts. The auth state is stored in DataStore without processAuthState, so no fail callback
     * is sent from here. The queue is emptied and the loop flag cleared before the device
     * connection, then the output stream, is closed.
     */
    public void cancel() {
        cancelTimer();
        DataStore.getInstance().setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);
        messageBundleQueue.clear();
        running = false;
        try {

            headUnitDevice.closeConnection();
        } catch (IOException e) {
            MbLog.e(logTag, e.toString());
        }

        // The stream close has its own try, so a failing device close still lets the stream close.
        try {
            if (mOutputStream != null) {
                mOutputStream.close();
            }
        } catch (IOException e) {
            MbLog.e(logTag, e.toString());
        }
    }

    /**
     * Picks seed digits by the protocol version string in DataStore. "2.0" and 1.4.1 to 1.4.4
     * share one set, "1.4" has another, and any other version uses the default. It then hashes the
     * DataStore challenge together with the seed from buildPinSeed. A null version throws
     * NullPointerException at the switch.
     */
    protected String createHashPin() {
        String seedDigits;
        switch (DataStore.getInstance().getVersion()) {
            case "2.0":
                seedDigits = "8154";
                break;
            case "1.4.1":
            case "1.4.2":
            case "1.4.3":
            case "1.4.4":
                seedDigits = "8154";
                break;
            case "1.4":
                seedDigits = "1234";
                break;
            default:
                seedDigits = "5678";
                break;
        }

        String pinSeed = buildPinSeed(seedDigits);
        return Ripemd160Hasher.getInstance().hashConcatenated(DataStore.getInstance().getChallenge(), pinSeed);
    }

    /**
     * Finds the telematics code name in an auth-request. The message is split on single spaces,
     * and the first token containing "telematics" is searched for its first quoted value, which is
     * looked up with getByCodeName. For the token telematics="XYZ" the lookup gets XYZ. A missing
     * attribute, or a quoted value containing a space, leaves no complete quoted value and gives
     * NOT_SUPPORTED.
     */
    protected MbEnums.Telematics getTelematics(String msg) {
        if (msg.contains("telematics")) {
            String[] split = msg.split(" ");
            // search for telematics code
            for (String s : split) {
                if (s.contains("telematics")) {
                    Pattern p = Pattern.compile("\"(.*?)\"");
                    Matcher m = p.matcher(s);
                    if (m.find()) {
                        return MbEnums.Telematics.getByCodeName(m.group(1));
                    }
                    return MbEnums.Telematics.NOT_SUPPORTED;
                }
            }
        }
        return MbEnums.Telematics.NOT_SUPPORTED;
    }

    protected void onEventUpdateVehicleDestination(String msg) {
        try {
            EventUpdateVehicleDestinationParser eventUpdateVehicleDestinationParser = new EventUpdateVehicleDestinationParser(msg);
            eventUpdateVehicleDestinationParser.getEventUpdateVehicleDestination();
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }

    protected void onEventUpdateVehiclePosition(String msg) {
        try {
            EventUpdateVehiclePositionParser eventUpdateVehiclePositionParser = new EventUpdateVehiclePositionParser(msg);
            eventUpdateVehiclePositionParser.getEventUpdateVehiclePosition();
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }

    /**
     * Routes one trimmed message by its leading tag or marker, and the branch order matters. The
     * spp full marker is checked first, anywhere in the text. GPX detection follows the prefixed
     * tags because isGpxMessage accepts any message starting with an XML declaration. The fitness
     * and bluetooth status checks match text anywhere, so they come last. Being synchronized, it
     * handles one message at a time and excludes processAuthState running on the timer thread.
     */
    protected synchronized void processMessage(String msgString) {
        msgString = msgString.trim();
        MbLog.d(logTag, "<VH> Process message " + msgString);
        if (msgString != null) {
            if (msgString.contains("<bluetooth-connection spp=\"FULL\"/>")) {
                handleSppFull();
            } else if (msgString.startsWith("<auth-request")) {
                handleAuthRequest(msgString);
            } else if (msgString.startsWith("<auth-ack")) {
                // Any auth-ack stops the 30-second decline timeout, and any periodic tasks already
                // scheduled, before the result is handled.
                cancelTimer();
                handleAuthAck(msgString);
            } else if (msgString.startsWith("<event-update-ignition")) {
                handleIgnitionEvent(msgString);
            } else if (msgString.startsWith("<poi-response")) {
                handlePoiResponse(msgString);
            } else if (msgString.startsWith("<vehicle-data-response")) {
                handleVehicleDataResponse(msgString);
            } else if (msgString.startsWith("<event-update-navigation")) {
                handleNavigationUpdate(msgString);
            } else if (msgString.startsWith("<event-update-vehicle-position")) {
                onEventUpdateVehiclePosition(msgString);
            } else if (msgString.startsWith("<event-update-vehicle-destination")) {
                onEventUpdateVehicleDestination(msgString);
            } else if (msgString.startsWith("<eta-response")) {
                handleEtaResponse(msgString);
            } else if (msgString.startsWith("<event-update-vehicle-data")) {
                handleVehicleDataUpdate(msgString);
            } else if (msgString.equalsIgnoreCase("<poi-request request=\"GET_CURRENT_POSITION\" format=\"GPXD\" />") ||
                    msgString.equalsIgnoreCase("<vehicle-data-request request=\"VIN_INFO\" />")) {
                write(msgString.getBytes());
            } else if (msgString.contains("<navigation-state-response state=\"ACTIVE\" />")) {
                NavigationStateResponse navigationStateResponse = new NavigationStateResponse(MbEnums.UpdateState.ACTIVE);
                MbConnectionManager.getInstance().onNavigationStateResponse(navigationStateResponse);
            } else if (msgString.startsWith("<image-transfer-ack")) {
                handleImageTransferAck(msgString);
            } else if (isGpxMessage(msgString)) {
                handleGpxMessage(msgString);
            } else if (msgString.startsWith("<poi-ack")) {
                handlePoiAck(msgString);
            } else if (msgString.startsWith("<response-generic-pop-up") || msgString.startsWith("<return-generic-pop-up")) {
                GenericPopUpResponse response = new ResponseGenericPopUpParser(msgString).getResponse();
                if (response == null) return;
                String id = response.getId();
                MbConnectionManager.TransactionResponseObject selectedTransactionObject = DataStore.getInstance().getTransactionObject(id);
                if(selectedTransactionObject == null) return;
                MbConnectionManager.TransactionResponseListener selectedTransactionResponseListener = selectedTransactionObject.getListener();
                String result = response.getResult();
                if (selectedTransactionResponseListener != null && result != null && result != null) {
                    selectedTransactionResponseListener.onTransactionResponse(result);
                    if(result.contains("Button") || result.contains("Invisible") || result.contains("Auto Dismiss")) {
                        DataStore.getInstance().removeTransaction(selectedTransactionObject);
                    }
                }
            } else if (msgString.startsWith("<call-response")) {
                handleCallResponse(msgString);
            } else if (msgString.startsWith("<call-status-response")) {
                handleCallStatusResponse(msgString);
            } else if (msgString.contains(connectedFitnessAckMarker)) {
                handleConnectedFitnessDeviceAck(msgString);
            } else if (msgString.contains("fah-activation-ack")) {
                handleFitnessActivationAck(msgString);
            } else if (msgString.contains("fah-heart-rate-ack")) {
                handleHeartRateAck(msgString);
            } else if (msgString.contains("event-bluetooth-status-change")) {
                handleBluetoothStatusEvent(msgString);
            } else {
                MbLog.e(logTag, "Error in process, message could not be identified. Therefore it will be ignored. msg:" + msgString);
            }
        } else {
            MbLog.e(logTag, "Invalid input");
        }
    }

    /**
     * Queues a message for run. The Bundle needs messageString, transactionID and CheckSumResult
     * for run to process it.
     */
    public void receiveBundle(Bundle bundle) {
        messageBundleQueue.add(bundle);
    }

    /**
     * Starts six fixed-rate tasks on the shared timer, with first runs one second apart from 1 to
     * 6 seconds. The destination task and the tire/range and trip/hybrid pairs repeat every
     * HIGH_FREQUENCY_INTERVAL ms. The maintenance/odometer pair and fuel level repeat every 60 s,
     * and the car location every 5 s. Each call adds another full set of tasks.
     */
    protected void requestVehicleData() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                MbLog.d(logTag, "Auto update of current navigation destination triggered");
                MbConnectionManager.getInstance().requestCurrentNavigationDestination();
            }
        }, 1000, HIGH_FREQUENCY_INTERVAL);
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                MbLog.d(logTag, "Auto update of TIRE_PRESSURE_INFO and RANGE_INFO triggered");
                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.TIRE_PRESSURE_INFO);
                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.RANGE_INFO);
            }
        }, 2000, HIGH_FREQUENCY_INTERVAL);
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                MbLog.d(logTag, "Auto update of TRIP_COMP_INFO and HYBRID_INFO triggered");
                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.TRIP_COMP_INFO);
                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.HYBRID_INFO);
            }
        }, 3000, HIGH_FREQUENCY_INTERVAL);
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                MbLog.d(logTag, "Auto update of MAINTENANCE_INFO and ODOMETER_INFO triggered");
                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.MAINTENANCE_INFO);
                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.ODOMETER_INFO);
            }
        }, 4000, 1000 * 60);
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                MbLog.d(logTag, "Auto update of FUEL_TANK_INFO triggered");
                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.FUEL_TANK_INFO);
            }
        }, 5000, 1000 * 60);

        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                MbLog.d(logTag, "Auto update of current vehicle location triggered");
                MbConnectionManager.getInstance().requestVehicleCurrentLocation(null);
            }
        }, 6000, 1000 * 5);
    }

    /**
     * Processes queued bundles in arrival order while running is true. The head is peeked and
     * removed only once it is known to carry all three keys, and its text is then handled by
     * processMessage on this thread. cancel clears running, which ends the loop after the current
     * message.
     */
    @Override
    public void run() {
        super.run();
        while (running) {
            try {
                Bundle poll = messageBundleQueue.peek();
                //loop queue
                if (poll != null) {
                    if (poll.containsKey("messageString") && poll.containsKey("transactionID") && poll.containsKey("CheckSumResult")) {
                        messageBundleQueue.remove(poll);
                        int transactionID = poll.getInt("transactionID");
                        processMessage(poll.getString("messageString"));
                    } else {
                        MbLog.e(logTag, "Failed to process input");
                    }
                }
            } catch (ConcurrentModificationException ex) {
                MbLog.e(logTag, ex.toString());
            }
        }
    }

    /**
     * Schedules a one-shot task 30 s ahead on the shared timer that applies AUTH_DECLINED_BY_USER
     * on the timer thread. An auth-ack or cancel stops it through cancelTimer, so the declined
     * state results only if neither comes within 30 s.
     */
    protected void startTimerSendingUserDeclined() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                applyAuthState(MbEnums.AuthState.AUTH_DECLINED_BY_USER);
            }
        }, 30000);
    }

    /**
     * Queues a message at the back of the outgoing queue under a new transaction id from
     * MessageFrameCodec. The bytes are decoded with the platform default charset.
     */
    public void write(byte[] buffer) {
        ackManagerCallback.notifyAndUpdateMessageQueue(MessageFrameCodec.getInstance().nextTransactionId(),
                new String(buffer),
                false);
    }

    // Like writeNewTransaction, called only under the AckManager's lock, which orders the writes.
    public void writeBinaryData(byte[] buffer) {
        // Writes raw bytes without MessageFrameCodec framing, followed by the zero stop byte. A
        // SocketException is only recorded and logged, while any other IOException also
        // disconnects through MbConnectionManager.
        try {
            long start = System.nanoTime();
            mOutputStream.write(buffer);
            mOutputStream.write(0);// stop byte
            mOutputStream.flush();
            long finish = System.nanoTime();
            MbLog.d(logTag, "Elapsed time writing new binary: " + ((finish - start) / 1000000) + " miliseconds");

        } catch (SocketException ex) {
            DataStore.getInstance().addDebug(SocketException.class.getSimpleName(), ex.toString());
            MbLog.e(logTag, ex.toString());
        } catch (IOException ex) {
            ex.printStackTrace();
            DataStore.getInstance().addDebug(IOException.class.getSimpleName(), ex.toString());
            MbLog.e(logTag, ex.toString());
            MbConnectionManager.getInstance().disconnect();
        } catch (Exception ex) {
            MbLog.e(logTag, ex.toString());
        }
    }

    /**
     * Same as write, but the message goes to the front of the outgoing queue; the POI, car
     * location and vehicle data acks use it.
     */
    public void writeFirst(byte[] buffer) {
        ackManagerCallback.notifyAndUpdateMessageQueue(MessageFrameCodec.getInstance().nextTransactionId(),
                new String(buffer),
                true);
    }

    // Called only under the AckManager's lock, which orders the writes; taking this thread's lock
    // too would deadlock with processMessage, which holds it while queueing through AckManager.
    public void writeNewTransaction(byte[] buffer, int transaction) {
        // MessageFrameCodec frames the text with the given transaction id, and a zero stop byte
        // ends it. Socket and other IO errors cancel this thread and close the link; any other
        // exception is only logged.
        try {
            long start = System.nanoTime();
            String strMsg = new String(buffer);
            MbLog.d(logTag, "<VH> Sending new message: " + strMsg);
            byte[] encodedMessage = MessageFrameCodec.getInstance().encodeMessage(strMsg, transaction);
            mOutputStream.write(encodedMessage);
            mOutputStream.write(0);// stop byte
            mOutputStream.flush();
            long finish = System.nanoTime();
            MbLog.d(logTag, "Elapsed time writing new transaction: " + ((finish - start) / 1000000) + " miliseconds");

        } catch (SocketException ex) {
            DataStore.getInstance().addDebug(SocketException.class.getSimpleName(), ex.toString());
            MbLog.e(logTag, ex.toString());
            cancel();
        } catch (IOException ex) {
            DataStore.getInstance().addDebug(IOException.class.getSimpleName(), ex.toString());
            MbLog.e(logTag, ex.toString());
            cancel();
        } catch (Exception ex) {
            MbLog.e(logTag, ex.toString());
        }
    }

    /**
     * Writes raw bytes plus the stop byte and reports success. Any exception is logged and returns
     * false, closing nothing.
     */
    public boolean writeWithNoMessageFrame(byte[] buffer) {
        try {
            mOutputStream.write(buffer);
            mOutputStream.write(0);// stop byte
            mOutputStream.flush();
            return true;
        } catch (SocketException ex) {
            MbLog.e(logTag, ex.toString());
        } catch (IOException ex) {
            MbLog.e(logTag, ex.toString());
        } catch (Exception ex) {
            MbLog.e(logTag, ex.toString());
        }
        return false;
    }

    /**
     * Stores the new state before processAuthState reads it back from DataStore, so these two
     * steps must stay in this order.
     */
    private void applyAuthState(MbEnums.AuthState newState) {
        DataStore.getInstance().setAuthState(newState);
        processAuthState();
    }

    /**
     * Delivers a call status response only while DataStore is waiting for one. The raw message
     * goes to the stored call status transaction's listener, then the transaction is removed and
     * the waiting flag cleared. Outside that wait the message is dropped.
     */
    private void handleCallStatusResponse(String msg) {
        try {
            if (DataStore.getInstance().isWaitingForCallStatus()) {
                MbConnectionManager.TransactionResponseObject selectedTransactionObject = DataStore.getInstance().getCallStatusRequestTransactionObject();

                if (selectedTransactionObject != null) {
                    MbConnectionManager.TransactionResponseListener selectedTransactionResponseListener = selectedTransactionObject.getListener();
                    selectedTransactionResponseListener.onTransactionResponse(msg);
                    DataStore.getInstance().removeTransaction(selectedTransactionObject);
                    DataStore.getInstance().setNoWaitForCallStatus();
                }
            }
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }

    /**
     * Counts a message as GPX when it starts, ignoring case, with one of the listed XML
     * declaration forms or with "<gpx".
     */
    private boolean isGpxMessage(String msg) {
        return regionMatchesAt(msg, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Gpx:gpx", true) ||
                regionMatchesAt(msg, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>", true) ||
                regionMatchesAt(msg, "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>", true) ||
                regionMatchesAt(msg, "<gpx", true);
    }

    /**
     * Prefix test: true when source starts with regionValue, ignoring case if allowCaseIgnore is
     * set. Two nulls count as a match, and a single null as a mismatch. The length check returns
     * false for a prefix longer than the source, such as "<gpx" against "<gp".
     */
    private static boolean regionMatchesAt(String source, String regionValue, boolean allowCaseIgnore) {
        if (source == null || regionValue == null) {
            return source == null && regionValue == null;
        }

        if (regionValue.length() > source.length()) {
            return false;
        }

        return source.regionMatches(allowCaseIgnore, 0, regionValue, 0, regionValue.length());
    }

    /**
     * The head unit gets an ETA ack only for a TRUE result. MbConnectionManager gets the result
     * type, time and duration for every parsed response.
     */
    private void handleEtaResponse(String msg) {
        try {
            EtaResponseParser etaResponseParser = new EtaResponseParser(msg);
            EtaResponse etaResponse = etaResponseParser.getEtaResponse();
            if (etaResponse != null) {
                if (etaResponse.getEtaResultType() == MbEnums.EtaResultType.TRUE) {
                    EtaAck etaAck = new EtaAck(MbEnums.EtaResultType.TRUE);
                    byte[] etaAckS = etaAck.writeXml().getBytes();
                    write(etaAckS);
                }
                MbConnectionManager.getInstance().onEtaResponse(etaResponse.getEtaResultType(), etaResponse.getEtaTime(), etaResponse.getEtaDuration());
            }
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }

    /**
     * Matches a status to this phone by device id when the event has one, compared ignoring case
     * with DataStore's unformatted id. Otherwise it compares the device name exactly with
     * MbConnectionManager's name.
     */
    private boolean isStatusForThisDevice(BluetoothStatus parsedStatus) {
        String deviceId = parsedStatus.getDeviceId();
        String hostIdFormattedForCarDisplay = DataStore.getInstance().getUnformattedDeviceId();

        if (deviceId != null) {
            return hostIdFormattedForCarDisplay.equalsIgnoreCase(deviceId);
        } else {
            String deviceName = parsedStatus.getDeviceName();
            return MbConnectionManager.getInstance().getDeviceName().equals(deviceName);
        }
    }

    /**
     * Acts on a navigation state change: ACTIVE asks for ETA and destination, CANCELLED clears the
     * shared destination, and RESTARTED asks for the destination. The raw message is broadcast
     * locally even when it did not parse, unless an exception occurred first.
     */
    private void handleNavigationUpdate(String eventUpdateNavigation) {
        try {
            EventUpdateNavigationParser parser = new EventUpdateNavigationParser(eventUpdateNavigation);
            EventUpdateNavigation eventNavigation = parser.getEventUpdateNavigation();
            if (eventNavigation != null) {
                if (eventNavigation.getEventUpdateState() == MbEnums.UpdateState.ACTIVE) {
                    askHuForEtaAndDestination();
                } else if (eventNavigation.getEventUpdateState() == MbEnums.UpdateState.CANCELLED) {
                    MbLog.d(logTag, "Navigation state updated to cancelled state, calling ProcessingMessageThread.resetDestinationDetails");
                    resetDestinationDetails();
                } else if (eventNavigation.getEventUpdateState() == MbEnums.UpdateState.RESTARTED) {
                    MbLog.d(logTag, "Navigation state updated to RESTARTED, requesting current navigation destination. once it returns it will update navigation destination");
                    // The listener runs when the destination request returns, outside this call,
                    // and writes the shared static fields directly.
                    MbConnectionManager.getInstance().requestCurrentNavigationDestination(new MbConnectionManager.DestinationRequestResponseListener() {

                        @Override
                        public void onResponse(LatLng drivingDestination, String drivingDestinationJSONObject) {
                            MbLog.d(logTag, "Restarted state request of navigation destination returned. Setting ProcessingMessageThread.drivingDestination as " + drivingDestination + " and ProcessingMessageThread.drivingDestinationJSONObject as " + drivingDestinationJSONObject);
                            ProcessingMessageThread.drivingDestination = drivingDestination;
                            ProcessingMessageThread.drivingDestinationJSONObject = drivingDestinationJSONObject;
                        }
                    });

                }
            }
            Intent intent = new Intent();
            intent.setAction("mb_bluetooth_INTENT_ACTION_EVENT_UPDATE_NAVIGATION");//intent-filter
            intent.putExtra("mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_NAVIGATION", eventUpdateNavigation);
            LocalBroadcastManager.getInstance(DataStore.getInstance().getAppContext()).sendBroadcast(intent);

        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }

    /**
     * Sends the response, or takes the action, for the auth state currently in DataStore; callers
     * store the state first. It is synchronized with processMessage because the decline timeout
     * calls it from the timer thread. Each handshake step writes an AuthResponse XML built for the
     * head unit's telematics type. Success finishes the connection setup, and failure states
     * report to DataStore's auth callback.
     */
    synchronized void processAuthState() {
        String huId = DataStore.getInstance().getHuIdentifier();
        String driverName = LibUtils.getAppDisplayName();
        MbEnums.Telematics telematics = DataStore.getInstance().getTelematics();
        switch (DataStore.getInstance().getAuthState()) {

            case AUTH_NEG_PARAMS:
                // When getRcaId returns null, no NEGOTIATE_PARAMS response is written.
                if (DataStore.getInstance().getRcaId() != null) {
                    String hostIdFormattedForCarDisplay = LibUtils.getDeviceName();
                    AuthResponse au = new AuthResponse(MbEnums.AuthPhaseType.NEGOTIATE_PARAMS, DataStore.getInstance().getRcaId(), MbConnectionManager.getInstance().getDeviceName(), driverName, "", getDeviceId());
                    write(au.writeXml(telematics).toString().getBytes());
                }
                break;

            case AUTH_VERIFY_KEY:
                // pinHash is reset to "000" here, so a later TRUE auth-ack on the key path stores
                // that value as the hashed PIN.
                pinHash = "000";
                if (DataStore.getInstance().getChallenge() != null) {
                    // With no challenge no key response is written, but the connection status
                    // broadcast below still goes out with the head unit id.
                    String hashedOutput = Ripemd160Hasher.getInstance().hashWithSharedSecret(DataStore.getInstance().getChallenge());
                    AuthResponse au = new AuthResponse(MbEnums.AuthPhaseType.VERIFY_KEY, DataStore.getInstance().getRcaId(), hashedOutput, driverName, DataStore.getInstance().getApplicationId(), driverName, getDeviceId());
                    write(au.writeXml(telematics).toString().getBytes());
                }

                Intent intent = new Intent();
                intent.setAction("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_CONNECTION_STATUS_ACTION");//intent-filter
                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_CONNECTION_IDENTIFIER_EXTRA", huId);
                LocalBroadcastManager.getInstance(DataStore.getInstance().getAppContext()).sendBroadcast(intent);
                break;

            case AUTH_ENTER_PIN:
                // A new PIN hash is made from the version and challenge, and kept in pinHash to be
                // stored on success.
                pinHash = createHashPin();
                AuthResponse au = new AuthResponse(MbEnums.AuthPhaseType.ENTER_PIN, DataStore.getInstance().getRcaId(), pinHash, driverName, getDeviceId());
                write(au.writeXml(telematics).toString().getBytes());
                break;

            case AUTH_VERIFY_PIN:
                // The hash stored for this head unit is combined with the current challenge.
                pinHash = this.vehicleDatabase.getHashedPin(huId);
                if (pinHash != null) {
                    String hashedOutput = Ripemd160Hasher.getInstance().hashConcatenated(DataStore.getInstance().getChallenge(), pinHash);
                    au = new AuthResponse(MbEnums.AuthPhaseType.VERIFY_PIN, DataStore.getInstance().getRcaId(), hashedOutput, null, getDeviceId());
                    write(au.writeXml(telematics).toString().getBytes());
                } else {
                    String hashedOutput = Ripemd160Hasher.getInstance().hashConcatenated(DataStore.getInstance().getChallenge(), pinHash);
                    au = new AuthResponse(MbEnums.AuthPhaseType.VERIFY_PIN, DataStore.getInstance().getRcaId(), hashedOutput, null, getDeviceId());
                    write(au.writeXml(telematics).toString().getBytes());
                }
                break;
            case AUTH_SUCC_FINISHED:
                // Success path, in order: the auth callback is answered, the head unit is marked
                // enabled, and a VIN is requested if the database has none. The car location is
                // then fetched into DataStore, and the new vehicle is announced by broadcast and
                // sendHuConnected with the first-authentication flag.
                DataStore.getInstance().returnAuthCallbackSuccess(MbEnums.AuthState.AUTH_SUCC_FINISHED);
                if (huId != null) {
                    this.vehicleDatabase.setEnabled(huId, "TRUE");
                }

                // The reply to this request arrives as a vehicle-data-response and is stored by
                // handleVehicleDataResponse.
                if (vehicleDatabase.getVin(huId) == null) {
                    MbLog.d(logTag, "VIN not found on auth success. Requesting it via vehicle data.");
                    MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.VIN_INFO);
                }

                MbConnectionManager.getInstance().requestVehicleCurrentLocation(new MbConnectionManager.LocationRequestResponseListener() {

                    @Override
                    public void onResponse(CarLocationResponse response) {
                        DataStore.getInstance().setCarLocation(response.getLocation());
                    }

                });
                DataStore dataStore = DataStore.getInstance();

                VehicleModel newVehicleModel = new VehicleModel(huId,
                        dataStore.getVersion(),
                        dataStore.getCarLine(),
                        dataStore.getTelematics().getCodeName(),
                        dataStore.getTelematics().getScreenSize().getDiagonalSize(),
                        dataStore.getVLine(),
                        dataStore.getBstyle(),
                        dataStore.getLastReceivedData());

                intent = new Intent();
                intent.setAction("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_INTENT_ACTION");//intent-filter
                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEWLY_AUTHORIZED_VEHICLE", newVehicleModel);
                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_AUTHORIZED_STATUS", true);
                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_FIRST_AUTHENTICATION", isVehicleFirstAuthentication);
                MbLog.e(logTag, "<VH> Is new vehicle " + isVehicleFirstAuthentication);
                LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);
                MbConnectionManager.getInstance().sendHuConnected(newVehicleModel, true, isVehicleFirstAuthentication);
                // VehicleData request for country and language code
                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.HU_LANG_INFO);

                MbConnectionManager.getInstance().requestVehicleData(MbEnums.VehicleDataType.COUNTRY_INFO);
                // send a pending poi / image that was saved for this head unit
                String poiToSend = DataStore.getInstance().getPoiToSend(huId);
                String imageToSend = DataStore.getInstance().getImageToSend(huId);
                if (!TextUtils.isEmpty(poiToSend)) {
                    try {
                        // The pending POI is stored as JSON, and its pending image, if any, is
                        // converted to a bitmap and attached. Malformed JSON is skipped silently.
                        // The finally clears the pending POI in both cases, so it is tried once.
                        Poi poi = new Gson().fromJson(poiToSend, Poi.class);
                        if (!TextUtils.isEmpty(imageToSend)) {
                            poi.setImage(LibUtils.convertStringToBitmap(imageToSend));
                        } else {
                            poi.setImage(null);
                        }

                        MbConnectionManager.getInstance().sendPoi(poi, huId, true, null);
                    } catch (JsonSyntaxException e) {
                    } finally {
                        DataStore.getInstance().setPoiToSend(huId, null);
                    }
                }
                // The periodic vehicle data tasks start only when LibFramework enables them.
                if (LibFramework.isVehicleDataUpdateEnabled()) {
                    MbLog.d(logTag, "Starting auto update for vehicle data.");
                    requestVehicleData();
                } else {
                    MbLog.d(logTag, "Ignoring auto update for vehicle data because it is disabled at LibFramework#isVehicleDataUpdateEnabled");
                }
                break;

            // These failure states only report to the auth callback; no link action is taken here.
            case AUTH_NOT_AUTHENTICATED:
                DataStore.getInstance().returnAuthCallbackFail(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);
                break;
            case AUTH_TOO_MANY_CONNECTIONS:
                DataStore.getInstance().returnAuthCallbackFail(MbEnums.AuthState.AUTH_TOO_MANY_CONNECTIONS);
                break;
            case AUTH_APP_NOT_SUPPORTED:
                DataStore.getInstance().returnAuthCallbackFail(MbEnums.AuthState.AUTH_APP_NOT_SUPPORTED);
                break;
            case AUTH_VERIFY_FAILED:
            case AUTH_INVALID_KEY:
            case AUTH_INVALID_PIN:
                // Key, PIN and verify failures disconnect and wait three seconds on the calling
                // thread while holding this lock. They then reconnect through
                // startHeadUnitConnection and report the state still stored in DataStore.
                MbConnectionManager.getInstance().disconnect();

                try {
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException ex) {
                    MbLog.e(logTag, ex.toString());
                }

                MbConnectionManager.getInstance().startHeadUnitConnection();
                DataStore.getInstance().returnAuthCallbackFail(DataStore.getInstance().getAuthState());

                break;
            case AUTH_DECLINED_BY_USER:

                // When declined, the vehicle is saved with the current pinHash and marked
                // disabled. A later VERIFY_KEY for this head unit then takes the refusal branch of
                // handleVerifyKey.
                newVehicleModel = new VehicleModel(huId, DataStore.getInstance().getVersion(), DataStore.getInstance().getCarLine(), DataStore.getInstance().getTelematics().getCodeName(), DataStore.getInstance().getTelematics().getScreenSize().getDiagonalSize(), DataStore.getInstance().getVLine(),
                        DataStore.getInstance().getBstyle(), DataStore.getInstance().getLastReceivedData());

                this.vehicleDatabase.saveVehicleModel(newVehicleModel, pinHash);

                this.vehicleDatabase.setEnabled(huId, "FALSE");

                intent = new Intent();
                intent.setAction("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_INTENT_ACTION");//intent-filter

                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEWLY_AUTHORIZED_VEHICLE", newVehicleModel);
                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_AUTHORIZED_STATUS", false);
                LocalBroadcastManager.getInstance(DataStore.getInstance().getAppContext()).sendBroadcast(intent);

                MbConnectionManager.getInstance().sendHuConnected(newVehicleModel, false, false);
                DataStore.getInstance().returnAuthCallbackFail(MbEnums.AuthState.AUTH_DECLINED_BY_USER);
                break;
        }
    }

    /**
     * Only stored in DataStore; no event is sent from here.
     */
    private void applyPhoneRole(MbEnums.PhoneRole phoneRole) {
        DataStore.getInstance().setPhoneRole(phoneRole);
    }

    private void applyEnergizingCoachRole(BluetoothStatus.EnergizingCoachRole energizingCoachRole) {
        DataStore.getInstance().setEnergizingCoachRole(energizingCoachRole);
    }

    /**
     * Decides at VERIFY_KEY whether this head unit may continue, by its enabled value in the
     * database. A null or "TRUE" value proceeds and starts the 30-second decline timeout. Any
     * other value with an existing row sends a not-authorized broadcast and sendHuConnected with
     * false, then disconnects and cancels this thread. A disabled value with no row proceeds
     * without the timeout.
     */
    private void handleVerifyKey(AuthRequest authRequest) {
        MbLog.d(logTag, "onReceiveVerifyKey: parsed request:" + authRequest.toString());
        String vehicleEnabledStatus = this.vehicleDatabase.getEnabled(authRequest.getHuIdentifier());
        if (vehicleEnabledStatus == null || vehicleEnabledStatus.equals("TRUE")) {
            MbLog.d(logTag, "Vehicle is enabled or status is null. vehicleEnabledStatus: " + vehicleEnabledStatus + ". Proceeding with auth process.");
            applyAuthState(MbEnums.AuthState.AUTH_VERIFY_KEY);
            startTimerSendingUserDeclined();
        } else {
            MbLog.d(logTag, "Vehicle not enabled");
            boolean vehicleExists = this.vehicleDatabase.hasVehicle(authRequest.getHuIdentifier());
            if (vehicleExists) {
                MbLog.e(logTag, "Vehicle is not enabled and it exists in database. Stopping connection process. BT Link will only be able to connect to this head unit again if it is enabled again.");
                DataStore dataStore = DataStore.getInstance();
                VehicleModel newVehicleModel = new VehicleModel(dataStore.getHuIdentifier(),
                        dataStore.getVersion(),
                        dataStore.getCarLine(),
                        dataStore.getTelematics().getCodeName(),
                        dataStore.getTelematics().getScreenSize().getDiagonalSize(),
                        dataStore.getVLine(),
                        dataStore.getBstyle(),
                        dataStore.getLastReceivedData());
                Intent intent = new Intent();
                intent.setAction("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_INTENT_ACTION");//intent-filter
                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEWLY_AUTHORIZED_VEHICLE", newVehicleModel);
                intent.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_AUTHORIZED_STATUS", false);
                LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);
                MbConnectionManager.getInstance().sendHuConnected(newVehicleModel, false, false);
                MbLog.d(logTag, "Send broadcast due to denial at VERIFY_KEY");
                MbConnectionManager.getInstance().disconnect();
                cancel();
            } else {
                MbLog.d(logTag, "Vehicle not enabled does not exists in database. Proceeding with VERIFY KEY.");
                applyAuthState(MbEnums.AuthState.AUTH_VERIFY_KEY);
            }
        }
    }

    /**
     * Every AuthResponse sends DataStore's unformatted device id, the same value
     * isStatusForThisDevice compares against.
     */
    private String getDeviceId() {
        return DataStore.getInstance().getUnformattedDeviceId();
    }

    /**
     * Requests the ETA with no listener, so the result comes back through handleEtaResponse. It
     * also requests the current destination, whose listener writes both shared destination fields.
     */
    void askHuForEtaAndDestination() {
        MbConnectionManager.getInstance().requestETA(null);
        MbLog.d(logTag, "askHuForETAandCurrentDestination will request current navigation destination.");
        MbConnectionManager.getInstance().requestCurrentNavigationDestination(new MbConnectionManager.DestinationRequestResponseListener() {

            @Override
            public void onResponse(LatLng drivingDestination, String drivingDestinationJSONObject) {
                MbLog.d(logTag, "askHuForETAandCurrentDestination returned and will defined ProcessingMessageThread.drivingDestination as " + drivingDestination + " and ProcessingMessageThread.drivingDestinationJSONObject as " + drivingDestinationJSONObject);
                ProcessingMessageThread.drivingDestination = drivingDestination;
                ProcessingMessageThread.drivingDestinationJSONObject = drivingDestinationJSONObject;
            }
        });
    }

    /**
     * Callback that owns the outgoing queue. notifyAndUpdateMessageQueue queues a raw message
     * under a transaction id, at the front when addToFront is true. handleImageTransferAck calls
     * notifyContinueMessageQueue after each image transfer ack.
     */
    interface AckManagerCallback {
        void notifyAndUpdateMessageQueue(int transactionId, String rawMessage, boolean addToFront);

        void notifyContinueMessageQueue();
    }
}
