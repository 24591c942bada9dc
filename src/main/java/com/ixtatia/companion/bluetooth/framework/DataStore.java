/*
 * One process-wide instance, made on the first getInstance, holds the link state in volatile
 * fields, so a value set by one thread is seen by the next read on another without locking. The
 * connection manager resets the auth state to AUTH_NOT_AUTHENTICATED on each connect and
 * disconnect. Pending transactions are looked up and removed by their id. The POI methods pass
 * straight through to VehicleDatabaseHelper, keyed by the head unit id, so no POI state is held in
 * this object.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;
import android.provider.Settings;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.fitness.BluetoothStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State of the link to the head unit: what the head unit told in authentication, the
 * authentication state, the last known car and destination positions and the transactions that
 * wait for an answer. POIs kept for a head unit live in the vehicle database.
 */
class DataStore {

    private static final String TAG = DataStore.class.getSimpleName();

    /**
     * Created lazily, and only read and written inside the synchronized getInstance.
     */
    private static DataStore instance;

    /**
     * Only authState and phoneRole have a start value; every other field stays null or false until
     * its setter runs.
     */
    private volatile MbEnums.AuthState authState = MbEnums.AuthState.AUTH_NOT_AUTHENTICATED;
    private volatile MbEnums.AuthPhaseType phase;
    private volatile String version;
    private volatile String rcaId;
    private volatile String challenge;
    private volatile String carLine;
    private volatile MbEnums.Telematics telematics;
    private volatile String vLine;
    private volatile String bstyle;
    private volatile String huIdentifier;
    private volatile MbEnums.PhoneRole phoneRole = MbEnums.PhoneRole.UNKNOWN;
    private volatile BluetoothStatus.EnergizingCoachRole energizingCoachRole;
    private volatile MbEnums.Transport transport;
    private volatile String lastReceivedData;
    private volatile String vin;
    private volatile boolean huOff;
    private volatile LatLng carLocation;
    private volatile LatLng destinationLocation;
    private volatile boolean waitingForCallStatus;
    private volatile MbConnectionManager.TransactionResponseObject callStatusRequestTransactionObject;
    /**
     * Keyed by transaction id. A ConcurrentHashMap takes neither null keys nor null values, which
     * is why the lookups below check for null first.
     */
    private final Map<String, MbConnectionManager.TransactionResponseObject> transactions = new ConcurrentHashMap<>();

    /**
     * Synchronized, so two threads calling at once cannot each create an instance.
     */
    static synchronized DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }

    /**
     * This is null until LibFramework.initBluetoothConnectionLib has stored a context, so every
     * method here that touches the context or the database needs that call first.
     */
    static Context getAppContext() {
        return LibFramework.getAppContext();
    }

    /**
     * Logs at error level under this class's tag; tag "Auth" and message "ok" are written as
     * "Auth: ok".
     */
    void addDebug(String tag, String message) {
        MbLog.e(TAG, tag + ": " + message);
    }

    String getApplicationId() {
        return getAppContext().getPackageName();
    }

    /**
     * The Android id of this phone, sent as device-id to head units that take it.
     */
    String getUnformattedDeviceId() {
        return Settings.Secure.getString(getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    MbEnums.AuthState getAuthState() {
        return authState;
    }

    /**
     * The old and new states are logged before the field changes, so the log shows each
     * transition.
     */
    void setAuthState(MbEnums.AuthState authState) {
        MbLog.d(TAG, "Auth state " + this.authState + " -> " + authState);
        this.authState = authState;
    }

    /**
     * Both callbacks only log the state; neither changes authState.
     */
    void returnAuthCallbackSuccess(MbEnums.AuthState state) {
        MbLog.d(TAG, "Authentication succeeded: " + state);
    }

    void returnAuthCallbackFail(MbEnums.AuthState state) {
        MbLog.e(TAG, "Authentication failed: " + state);
    }

    void setPhase(MbEnums.AuthPhaseType phase) {
        this.phase = phase;
    }

    String getVersion() {
        return version;
    }

    void setVersion(String version) {
        this.version = version;
    }

    String getRcaId() {
        return rcaId;
    }

    void setRcaId(String rcaId) {
        this.rcaId = rcaId;
    }

    String getChallenge() {
        return challenge;
    }

    void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    String getCarLine() {
        return carLine;
    }

    void setCarLine(String carLine) {
        this.carLine = carLine;
    }

    MbEnums.Telematics getTelematics() {
        return telematics;
    }

    void setTelematics(MbEnums.Telematics telematics) {
        this.telematics = telematics;
    }

    String getVLine() {
        return vLine;
    }

    void setVLine(String vLine) {
        this.vLine = vLine;
    }

    String getBstyle() {
        return bstyle;
    }

    void setBstyle(String bstyle) {
        this.bstyle = bstyle;
    }

    String getHuIdentifier() {
        return huIdentifier;
    }

    void setHuIdentifier(String huIdentifier) {
        this.huIdentifier = huIdentifier;
    }

    void setPhoneRole(MbEnums.PhoneRole phoneRole) {
        this.phoneRole = phoneRole;
    }

    void setEnergizingCoachRole(BluetoothStatus.EnergizingCoachRole energizingCoachRole) {
        this.energizingCoachRole = energizingCoachRole;
    }

    void setTransport(MbEnums.Transport transport) {
        this.transport = transport;
    }

    /**
     * The VIN that the head unit sent in its auth request.
     */
    String getLastReceivedData() {
        return lastReceivedData;
    }

    void setLastReceivedData(String lastReceivedData) {
        this.lastReceivedData = lastReceivedData;
    }

    void setVin(String vin) {
        this.vin = vin;
    }

    void setHUOff(boolean huOff) {
        this.huOff = huOff;
    }

    LatLng getCarLocation() {
        return carLocation;
    }

    void setCarLocation(LatLng carLocation) {
        this.carLocation = carLocation;
    }

    void setDestinationLocation(LatLng destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    MbConnectionManager.TransactionResponseObject getTransactionObject(String id) {
        // A null id returns null here, since ConcurrentHashMap.get would throw on it.
        return id != null ? transactions.get(id) : null;
    }

    void removeTransaction(MbConnectionManager.TransactionResponseObject transaction) {
        // A null transaction is ignored.
        if (transaction != null) {
            transactions.remove(transaction.getId());
        }
    }

    boolean isWaitingForCallStatus() {
        return waitingForCallStatus;
    }

    MbConnectionManager.TransactionResponseObject getCallStatusRequestTransactionObject() {
        return callStatusRequestTransactionObject;
    }

    /**
     * Turns the flag off first, so a reader that already sees the transaction as null also sees
     * the flag off.
     */
    void setNoWaitForCallStatus() {
        waitingForCallStatus = false;
        callStatusRequestTransactionObject = null;
    }

    /**
     * The POI, as JSON, kept to be sent when the head unit next authenticates.
     */
    String getPoiToSend(String huId) {
        // Reads the kept POI for that head unit from the vehicle database on each call; nothing is
        // cached here.
        return VehicleDatabaseHelper.getInstance(getAppContext()).getPoiToSend(huId);
    }

    /**
     * The image stored alongside that POI for the same head unit id.
     */
    String getImageToSend(String huId) {
        return VehicleDatabaseHelper.getInstance(getAppContext()).getImageToSend(huId);
    }

    /**
     * Keeps the POI and its image for the head unit; null for both clears them.
     */
    void setPoiToSend(String huId, String poi, String image) {
        VehicleDatabaseHelper.getInstance(getAppContext()).setPoiAndImage(huId, poi, image);
    }

    /**
     * Keeps the POI without an image, passing null as the image to the database.
     */
    void setPoiToSend(String huId, String poi) {
        setPoiToSend(huId, poi, null);
    }
}
