package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the car's head unit, a device: a TCP peer on loopback that talks in the frames of
 * MessageFrameCodec (start 0xFF05, length, transaction id, payload, CRC, then a stop byte). It
 * acknowledges each message, leads the authentication (NEGOTIATE_PARAMS, then VERIFY_KEY with a
 * challenge that the app must answer with the shared secret's hash), and answers vehicle data,
 * position, destination, set-destination and ETA requests from the data it was given. Point the
 * app at it with the system properties MbConnectionManager.TCP_HOST_PROPERTY and TCP_PORT_PROPERTY.
 */
public class HeadUnitStandIn implements Closeable {

    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)=\"([^\"]*)\"");
    private static final String GPX_START = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><gpx:gpx version=\"1.1\" "
            + "xmlns:gpx=\"http://www.topografix.com/GPX/1/1\" xmlns:gpxd=\"http://www.ixtatia.com/DaimlerGPXExtensions/V2.9\">";

    private final String huIdentifier;
    private final MbEnums.Telematics telematics;
    private final String vin;
    private final Map<MbEnums.VehicleDataType, String> vehicleData = new EnumMap<>(MbEnums.VehicleDataType.class);
    private final List<String> received = new ArrayList<>();
    private final List<Integer> sentIds = new ArrayList<>();
    private final List<Integer> acknowledgedIds = new ArrayList<>();
    private ServerSocket server;
    private volatile OutputStream output;
    private int transactionId = 0;
    private String challenge;
    private volatile boolean authenticated;
    private volatile int closedConnections;
    private volatile double[] position;
    private volatile double[] destination;
    private volatile String destinationName;

    public HeadUnitStandIn(String huIdentifier, MbEnums.Telematics telematics, String vin) {
        this.huIdentifier = huIdentifier;
        this.telematics = telematics;
        this.vin = vin;
        vehicleData.put(MbEnums.VehicleDataType.VIN_INFO, vin);
    }

    public HeadUnitStandIn vehicleData(MbEnums.VehicleDataType type, String value) {
        vehicleData.put(type, value);
        return this;
    }

    public HeadUnitStandIn position(double latitude, double longitude) {
        position = new double[]{latitude, longitude};
        return this;
    }

    /**
     * The destination of an active route, as the head unit's navigation had it set.
     */
    public HeadUnitStandIn destination(double latitude, double longitude, String name) {
        destination = new double[]{latitude, longitude};
        destinationName = name;
        return this;
    }

    /**
     * Listens on a free loopback port, which it returns, and serves one app connection at a time.
     */
    public int start() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        serve(socket);
                    } catch (IOException e) {
                        MbLog.d("HeadUnitStandIn", "Connection ended: " + e);
                    }
                    closedConnections++;
                }
            }
        }, "HeadUnitStandIn");
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    private void serve(Socket socket) throws IOException {
        output = socket.getOutputStream();
        challenge = null;
        authenticated = false;
        send(authRequest("NEGOTIATE_PARAMS", ""));
        DataInputStream input = new DataInputStream(socket.getInputStream());
        while (true) {
            int first = input.read();
            if (first < 0) {
                return;
            }
            if (first != 0xFF) {
                continue; // the stop byte after each frame
            }
            byte[] header = new byte[6];
            header[0] = (byte) 0xFF;
            input.readFully(header, 1, 5);
            int length = MessageFrameCodec.bytesToInt(header[2], header[3]);
            byte[] frame = new byte[length + 8];
            System.arraycopy(header, 0, frame, 0, 6);
            input.readFully(frame, 6, length + 2);
            handleFrame(MessageFrameCodec.getInstance().decodeFrame(frame).getString("messageString"), length,
                    MessageFrameCodec.bytesToInt(header[4], header[5]));
        }
    }

    private void handleFrame(String message, int length, int id) throws IOException {
        if (length <= 1) {
            synchronized (this) {
                if ("1".equals(message)) {
                    acknowledgedIds.add(id);
                }
            }
            return;
        }
        writeFrame(message != null ? "\u0001" : "\u0000", id);
        if (message == null) {
            return;
        }
        synchronized (this) {
            received.add(message);
        }
        Map<String, String> attributes = attributes(message);
        if (message.startsWith("<auth-response")) {
            answerAuthResponse(attributes);
        } else if (message.startsWith("<vehicle-data-request")) {
            String value = vehicleData.get(MbEnums.VehicleDataType.valueOf(attributes.get("request")));
            if (value != null) {
                send("<vehicle-data-response " + attributes.get("request") + "=\"" + value + "\" />");
            }
        } else if (message.startsWith("<poi-request")) {
            answerPoiRequest(attributes.get("request"));
        } else if (message.startsWith("<gpx:gpx")) {
            Matcher name = Pattern.compile("<gpx:name>(.*?)</gpx:name>").matcher(message);
            destinationName = name.find() ? name.group(1) : null;
            destination = new double[]{Double.parseDouble(attributes.get("lat")), Double.parseDouble(attributes.get("lon"))};
            send("<poi-ack request=\"SET_DESTINATION\" result=\"TRUE\" />");
        } else if (message.startsWith("<eta-request")) {
            send(destination != null ? "<eta-response result=\"TRUE\" time=\"12:30\" duration=\"25\" />" : "<eta-response result=\"NO_ROUTE_ACTIVE\" />");
        }
    }

    private void answerAuthResponse(Map<String, String> attributes) throws IOException {
        String phase = attributes.get("phase");
        if ("NEGOTIATE_PARAMS".equals(phase)) {
            challenge = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            send(authRequest("VERIFY_KEY", " challenge=\"" + challenge + "\""));
        } else if ("VERIFY_KEY".equals(phase) && challenge != null) {
            authenticated = Ripemd160Hasher.getInstance().hashWithSharedSecret(challenge).equals(attributes.get("response"));
            send(authenticated ? "<auth-ack result=\"TRUE\" />" : "<auth-ack result=\"FALSE\" reason=\"INVALID_KEY\" />");
        }
    }

    private void answerPoiRequest(String request) throws IOException {
        double[] point = "GET_CURRENT_POSITION".equals(request) ? position
                : "GET_CURRENT_DESTINATION".equals(request) ? destination : null;
        if (point == null) {
            if (request.startsWith("GET_")) {
                send("<poi-response request=\"" + request + "\" format=\"NO_GPS\" count=\"0\" />");
            }
            return;
        }
        send("<poi-response request=\"" + request + "\" format=\"GPXD\" count=\"1\" />");
        String name = point == destination && destinationName != null ? "<gpx:name>" + destinationName + "</gpx:name>" : "";
        send(GPX_START + "<gpx:wpt lat=\"" + point[0] + "\" lon=\"" + point[1] + "\">" + name + "</gpx:wpt></gpx:gpx>");
    }

    private String authRequest(String phase, String extra) {
        return "<auth-request phase=\"" + phase + "\" version=\"2.0\" rca-id=\"1\" telematics=\"" + telematics.getCodeName()
                + "\" screen-size=\"10\" car-line=\"X253\" vline=\"39\" bstyle=\"CAN_BodyStyle_FW\" huIdentifier=\""
                + huIdentifier + "\" phone-role=\"PRIMARY\" transport=\"WIFI\" vehicle-id=\"" + vin + "\"" + extra + " />";
    }

    private static Map<String, String> attributes(String message) {
        Map<String, String> attributes = new java.util.HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(message);
        while (matcher.find()) {
            attributes.putIfAbsent(matcher.group(1), matcher.group(2));
        }
        return attributes;
    }

    /**
     * Sends one message to the app as a new transaction.
     */
    public void send(String message) throws IOException {
        int id;
        synchronized (this) {
            id = ++transactionId;
            sentIds.add(id);
        }
        writeFrame(message, id);
    }

    private synchronized void writeFrame(String message, int id) throws IOException {
        output.write(MessageFrameCodec.getInstance().encodeMessage(message, id));
        output.write(0);
        output.flush();
    }

    /**
     * The messages that the app sent, in order.
     */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /**
     * Ids of the transactions this head unit sent, and of those the app acknowledged.
     */
    public synchronized List<Integer> sentIds() {
        return new ArrayList<>(sentIds);
    }

    public synchronized List<Integer> acknowledgedIds() {
        return new ArrayList<>(acknowledgedIds);
    }

    /**
     * How many app connections have ended.
     */
    public int closedConnections() {
        return closedConnections;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public double[] destination() {
        return destination;
    }

    public String destinationName() {
        return destinationName;
    }

    @Override
    public void close() throws IOException {
        if (server != null) {
            server.close();
        }
        OutputStream out = output;
        if (out != null) {
            out.close();
        }
    }
}
