/*
 * Queues outbound messages for the head unit and sends them one at a time through
 * ProcessingMessageThread, keeping each in the queue until an ACK frame arrives.
 * processIncomingMsg handles both kinds of frame from the head unit: it answers data messages with
 * an ACK or NACK, and it removes or resends queued bundles on ACK or NACK. A 500 ms timer resends
 * an unanswered transaction up to three times before dropping it. A send starts only when the
 * queue goes from empty to one entry; after that, each ACK, NACK or timer run sends the next
 * bundle. The queue, counters and wait flags are shared state, touched by synchronized methods and
 * by a timer task that locks this instance.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.os.Bundle;

import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;
import com.ixtatia.companion.bluetooth.models.POIRequest;
import com.ixtatia.companion.bluetooth.parser.POIRequestParser;

import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The AckManager class manage sending the message to HU and wait for the ACK
 * auto resending till 3 retries if no ACK arrives
 * manage queue of messages request to send
 */
public class AckManager implements ProcessingMessageThread.AckManagerCallback {
    private final String logTag = AckManager.class.getSimpleName();
    /**
     * Single-threaded timer for the 500 ms retry tasks; clearing its work queue cancels pending
     * retries without stopping the executor.
     */
    ScheduledThreadPoolExecutor retryExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * The bundle being sent stays here until its ACK arrives or its retries run out, so a
     * non-empty queue means a transmission is in flight.
     */
    protected volatile LinkedList<Bundle> bundleQueue = new LinkedList<>();
    protected ProcessingMessageThread processingMessageThread = null;
    /**
     * Counts resends of the current transaction; it is reset when a different transaction is
     * scheduled or when bundles of a transaction are removed.
     */
    protected int retryCounter = 0;
    /**
     * Transaction id of the last scheduled retry, used to tell a resend of the same transaction
     * from a new one.
     */
    private int lastScheduledId;
    /**
     * Together with idToWait this gates binary sends: while an id is set and shouldWait is on, no
     * further binary bundle is written.
     */
    protected boolean shouldWait = false;
    protected int idToWait = -1;
    /**
     * Id of the last head unit data message that was acknowledged; a repeat with the same id is
     * ignored.
     */
    protected int lastHUTransactionId;
    protected final String TRANSACTION_ID_TAG = "transactionID";
    protected final String MESSAGE_STRING_TAG = "messageString";

    /**
     * Starts the processing thread, which writes to the given stream and reports back through the
     * callback methods below.
     */
    public AckManager(BufferedOutputStream hfpOutStream, HeadUnitDevice device) {
        if (bundleQueue != null) bundleQueue.clear();
        if (retryExecutor.getQueue() != null) retryExecutor.getQueue().clear();

        processingMessageThread = new ProcessingMessageThread(this, hfpOutStream, device);
        processingMessageThread.start();
    }

    /**
     * A new request was added to the queue with new transactionId,
     * Add new request Bundle which have transaction ID , Message String
     * into the queue and start sending if it is the only entry
     *
     * @param transID        unique transaction ID.
     * @param request        the Message String
     * @param needToBePushed if need to be pushed at top of queue
     */
    protected synchronized void addNewRequestBundleToQueue(int transID, String request, boolean needToBePushed) {
        // The transaction id is stored next to the text so that ACKs can be matched and bundles
        // removed by id.
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE_STRING_TAG, request);
        bundle.putInt(TRANSACTION_ID_TAG, transID);

        if (needToBePushed)
            bundleQueue.addFirst(bundle);
        else
            bundleQueue.add(bundle);

        int bundleQueueSize = bundleQueue.size();
        MbLog.d(logTag,"<VH> Add new request ID: " + transID + " message " + request + " to bundle queue, current size: " + bundleQueueSize);
        // Only the first entry starts a send; with more entries a transmission is already pending,
        // and the ACK or retry chain will reach the new one.
        if (bundleQueueSize == 1) {
            // -999: not bound to a specific ACK id
            sendNextFromQueue(-999);
        }
    }

    /**
     * Returns true at the first bundle with a BinaryArray key; an empty queue gives false.
     */
    protected boolean binaryWaitingInQueue() {
        boolean containsBinary = false;
        for (int i = 0; i < bundleQueue.size(); i++) {
            Bundle bundle = bundleQueue.get(i);
            if (bundle.containsKey("BinaryArray")) {
                containsBinary = true;
                break;
            }
        }
        return containsBinary;
    }

    /**
     * Once shutdownNow has run, scheduleRetry returns early, so no further retries are queued.
     */
    public void cancel() {
        bundleQueue.clear();
        processingMessageThread.cancel();
        retryExecutor.shutdownNow();
    }

    /**
     * Delete binary bundles from queue
     */
    protected synchronized void deleteAllBinaryInQueue() {
        // iterationCounter only advances past bundles that are kept; after a removal the next
        // bundle shifts into the same index, so [bin, bin, text] loses both binaries and ends as
        // [text].
        int iterationCounter = 0;
        Bundle bundle;
        for (int i = 0; iterationCounter < bundleQueue.size(); i++) {
            bundle = bundleQueue.get(iterationCounter);
            if (bundle.containsKey("BinaryArray")) {
                bundleQueue.remove(bundle);
            } else {
                iterationCounter++;
            }
        }
    }

    /**
     * True only for the binary transaction currently awaited; with nothing awaited, idToWait is
     * -1.
     */
    protected boolean isIdForBinaryData(final int requestedId) {
        if (requestedId == idToWait) {
            return true;
        }
        return false;
    }

    @Override
    public void notifyAndUpdateMessageQueue(int transID, String request, boolean needToBePushed) {
        addNewRequestBundleToQueue(transID, request, false);
    }

    @Override
    public synchronized void notifyContinueMessageQueue() {
        sendNextFromQueue(-999);
    }

    /**
     * Handles a bundle extracted by the processing thread.
     * Data messages are acknowledged to the HU and forwarded for processing.
     * if Ack => remove all Bundles with given transactionId
     * if NACK => retry up to 3 times, then remove the transaction
     * Afterwards the sending of the queue is resumed.
     *
     * @param ackBundle - holds flags extracted from processing thread
     */
    public synchronized void processIncomingMsg(Bundle ackBundle) {
        int transactionId = ackBundle.getInt(TRANSACTION_ID_TAG);
        int messageLength = ackBundle.getInt("MessageLength");
        boolean checkSumResult = ackBundle.getBoolean("CheckSumResult");

        // A length above 1 marks a data message from the head unit; a one-character body is
        // treated as an ACK ("1") or NACK ("0") for an earlier outbound transaction.
        if (messageLength > 1) {
            // A data message with the same id as the last acknowledged one counts as a repeat and
            // is dropped without a new ACK.
            if (transactionId != lastHUTransactionId) {
                byte[] ackFrame = buildAckFrame(transactionId, checkSumResult);
                // The reply frame carries the checksum result; the id is recorded only after a
                // successful write, so a failed write lets a resend be handled again.
                boolean writeToStream = processingMessageThread.writeWithNoMessageFrame(ackFrame);

                if (writeToStream) {
                    lastHUTransactionId = transactionId;
                    String incomingMsg = ackBundle.getString(MESSAGE_STRING_TAG).trim();

                    MbLog.d(logTag, transactionId + " Incoming <VH> message " + incomingMsg);

                    // Forwarded only when the checksum matched and the trimmed text is non-empty;
                    // a checksum failure has already been answered with a NACK above.
                    if (checkSumResult && incomingMsg.length() > 0) {
                        processingMessageThread.receiveBundle(ackBundle);
                    } else {
                        MbLog.e(logTag, "Invalid input");
                    }
                }
            }
        } else {
            // Any incoming ACK or NACK cancels the pending retry timers; the send below schedules
            // a new one.
            clearRetryQueue();
            // A reply to the awaited binary transaction lifts the binary send gate.
            if (isIdForBinaryData(transactionId)) {
                releaseWaitForID(transactionId);
            }

            String ackString = ackBundle.getString(MESSAGE_STRING_TAG);

            int id = ackBundle.getInt(TRANSACTION_ID_TAG);

            MbLog.d(logTag, "Received ACK message: " + ackBundle.toString());
            if (ackString != null) {
                if (ackString.equalsIgnoreCase("1")) { //Mobile sends an ack
                    int sizeBeforeRemove = bundleQueue.size();
                    removeBundlesForTransaction(transactionId);
                    // When the ACK removed a bundle, -999 lets the next bundle go out regardless
                    // of its id; if nothing matched, the acked id is kept, so only a bundle with
                    // that id is resent.
                    if (bundleQueue.size() < sizeBeforeRemove) id = -999;
                } else if (ackString.equalsIgnoreCase("0")) {    //Mobile ask for re-send
                    // A NACK resends the same transaction, whose bundle is still queued, until
                    // three resends have been counted; then the transaction is dropped.
                    if (retryCounter < 3) {
                        retryCounter++;
                    } else {
                        removeBundlesForTransaction(transactionId);
                    }
                }

                sendNextFromQueue(id);
            }
        }
    }


    /**
     * Each pass looks at the current head. An image-transfer bundle is taken out and remembered
     * (only the last one found is kept), other text bundles move to the tail, and a bundle without
     * a message string stays at the head. The remembered image-transfer bundle goes back to the
     * front only while fewer than three retries have been counted.
     */
    protected LinkedList<Bundle> pushXMLToEndOfQueue(LinkedList<Bundle> queue) {
        Bundle tempBundle = null;
        for (int i = 0; i < queue.size(); i++) {
            Bundle bundle = queue.get(0);
            if (bundle.containsKey(MESSAGE_STRING_TAG)) {
                if (bundle.getString(MESSAGE_STRING_TAG).startsWith("<image-transfer")) {
                    queue.remove(bundle);
                    tempBundle = bundle;
                    continue;
                }

                queue.remove(bundle);
                queue.addLast(bundle);
            }
        }

        if (retryCounter < 3 && tempBundle != null) {
            queue.addFirst(tempBundle);
        }

        return queue;
    }

    protected void releaseWaitForID(int id) {
        shouldWait = false;
        idToWait = -1;
    }

    /**
     * Marks a binary transaction as in flight; further binary sends stay blocked until
     * releaseWaitForID runs or a retry timer clears shouldWait.
     */
    protected void setWaitForAck(int id) {
        idToWait = id;
        shouldWait = true;
    }

    /**
     * The codec builds the binary bundle; as with text, a send starts only when this bundle is the
     * sole entry.
     */
    public synchronized void writeNewBinaryTransaction(byte[] binary) {
        Bundle bundle = MessageFrameCodec.getInstance().buildBinaryFrame(binary);
        bundleQueue.add(bundle);
        if (bundleQueue.size() == 1) {
            sendNextFromQueue(-999);
        }
    }

    /**
     * The codec assigns the transaction id and message string; needToBePushed puts the request at
     * the head instead of the tail.
     */
    protected void writeNewTransaction(byte[] message, boolean needToBePushed) {
        Bundle bundle = MessageFrameCodec.getInstance().wrapRawMessage(message);
        addNewRequestBundleToQueue(bundle.getInt(TRANSACTION_ID_TAG), bundle.getString(MESSAGE_STRING_TAG), needToBePushed);
    }

    // search for transactions which need to be sent first (main transactions)
    private Bundle findPriorityBundle() {
        // Returns, in queue order, the first bundle that is a gpx message, a poi-request of type
        // SET_DESTINATION, an image-transfer message or a binary bundle, and null when none
        // matches.
        Bundle rValue = null;

        if (bundleQueue != null) {

            try {
                for (Bundle bundle : bundleQueue) {

                    if (bundle.containsKey(MESSAGE_STRING_TAG)) {

                        String msgString = bundle.getString(MESSAGE_STRING_TAG);
                        if (msgString.startsWith("<gpx:gpx")) {
                            rValue = bundle;
                            break;
                        }

                        if (msgString.startsWith("<poi-request")) {
                            // Each poi-request is parsed to read its type; other request types get
                            // no priority.
                            POIRequest request = new POIRequestParser(msgString).getRequest();
                            switch (request.getRequestType()) {
                                case SET_DESTINATION:
                                    rValue = bundle;
                                    break;
                            }
                            if (rValue != null) break;
                        }

                        if (msgString.startsWith("<image-transfer ")) {
                            rValue = bundle;
                            break;
                        }
                    } else if (bundle.containsKey("BinaryArray")) {
                        rValue = bundle;
                        break;
                    }
                }

            } catch (ConcurrentModificationException cme) {
                // If the queue changes during iteration, the bundle found so far, possibly null,
                // is returned, and the caller falls back to the head.
                MbLog.e(logTag,"ConcurrentModificationException " + cme.toString());
            }
        }
        return rValue;
    }

    /**
     * Removes retry tasks that are scheduled but have not run; the executor itself stays usable.
     */
    private void clearRetryQueue() {
        if (retryExecutor != null) {
            retryExecutor.getQueue().clear();
        }
    }

    /**
     * Builds a 9-byte frame: 0xFF, type 5, a 2-byte body length of 1, the low two bytes of the
     * transaction id, the ack value, and a 2-byte CRC. For id 300, the id bytes are 0x01 0x2C.
     */
    byte[] buildAckFrame(int transactionId, boolean valid) {
        String ackMessage = valid ? "1" : "0";
        final List<Byte> frameList = new ArrayList<>();

        // These seven bytes hold everything before the CRC, which is computed over them; frameList
        // carries the two CRC bytes on top.
        final byte[] frame = new byte[ackMessage.length() + 6];

        //MessageFrame Tag, Type, Size, TransactionID, msg:(ACK/NACK) CRC
        frameList.add(0, (byte) 0xFF);
        frameList.add(1, (byte) 5);
        frame[0] = (byte) 0xFF;
        frame[1] = 5;

        final byte[] msgLengthAsByteArray = intToByteArray(ackMessage.length());
        frameList.add(2, msgLengthAsByteArray[2]); // extract the last two Bytes
        frameList.add(3, msgLengthAsByteArray[3]);
        frame[2] = msgLengthAsByteArray[2];
        frame[3] = msgLengthAsByteArray[3];

        final byte[] transactionIdArray = intToByteArray(transactionId);
        frameList.add(4, transactionIdArray[2]); // extract the last two Bytes
        frameList.add(5, transactionIdArray[3]);
        frame[4] = transactionIdArray[2];
        frame[5] = transactionIdArray[3];

        // Byte.valueOf parses the text, so the body byte is the number 1 or 0, not an ASCII digit.
        frameList.add(6, Byte.valueOf(ackMessage));
        frame[6] = Byte.valueOf(ackMessage);

        // Only the low two bytes of the CRC result go into the frame.
        final byte[] frmCrc = intToByteArray(CrcCalculator.computeCrc(frame, 0, 17817));

        frameList.add(7, frmCrc[2]);
        frameList.add(8, frmCrc[3]);

        final Byte[] array = frameList.toArray(new Byte[frameList.size()]);
        byte[] ackFrame = new byte[array.length];
        for (int i = 0; i < array.length; i++) {
            ackFrame[i] = array[i];
        }
        return ackFrame;
    }

    /**
     * True only when an id is set and shouldWait is on.
     */
    private boolean isWaitingForAck() {
        boolean waitingForAck = false;
        if (idToWait == -1) {
            waitingForAck = false;
        } else if (shouldWait) {
            waitingForAck = true;
        }
        return waitingForAck;
    }

    /**
     * Writes the priority bundle, or else the head, without removing it; nothing happens when the
     * device is not connected to the head unit or the queue is empty.
     */
    private void sendNextFromQueue(int lastTransactionId) {
        if (bundleQueue != null) {
            if (MbConnectionManager.getInstance().isDeviceConnectedToHeadUnit()) {
                if (bundleQueue.size() > 0 && processingMessageThread != null) {

                    Bundle lastBundle = findPriorityBundle();
                    if (lastBundle == null) {
                        lastBundle = bundleQueue.peek();
                    }

                    if (lastBundle == null) return;

                    int currentTransactionId = lastBundle.getInt(TRANSACTION_ID_TAG);

                    if (lastBundle.containsKey(MESSAGE_STRING_TAG)) {

                        // A text bundle goes out only when unconstrained (-999) or when it is the
                        // transaction just acked or nacked, so an ACK whose id matched nothing
                        // does not resend a different bundle.
                        if (lastTransactionId == -999 || lastTransactionId == currentTransactionId) {
                            String messageToSend = lastBundle.getString(MESSAGE_STRING_TAG);
                            byte[] messageByteArray = messageToSend.getBytes();
                            processingMessageThread.writeNewTransaction(messageByteArray, currentTransactionId);
                        } else {
                            MbLog.e(logTag,"Not sending queue.peek() to HU, because ackId=" + lastTransactionId + " queue.peek().tranId=" + currentTransactionId);
                        }

                    } else if (lastBundle.containsKey("BinaryArray")) {
                        byte[] binaryForTransfer = lastBundle.getByteArray("BinaryArray");
                        // A binary bundle is written only when no other binary transfer is
                        // awaited; its id is recorded so that its ACK can release the gate.
                        if (!isWaitingForAck()) {
                            setWaitForAck(currentTransactionId);
                            MbLog.d(logTag, "<VH> Sending Binary to HU " + currentTransactionId);
                            processingMessageThread.writeBinaryData(binaryForTransfer);
                        }
                    }
                    // A retry is scheduled even when nothing was written, so the timer keeps the
                    // queue moving.
                    scheduleRetry(currentTransactionId);
                }
            }
        }
    }

    /**
     * With no replies, the bundle is sent at 0 ms and resent at 500, 1000 and 1500 ms (counter 1
     * to 3); at 2000 ms the transaction is dropped and the next bundle sent, giving the original
     * plus three resends.
     */
    private void scheduleRetry(final int transactionId) {
        if (lastScheduledId != transactionId) retryCounter = 0;
        if (retryExecutor.isShutdown()) return;
        retryExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                // Locks the manager so the timer thread and the synchronized methods never change
                // the queue or the counters at the same time.
                synchronized (AckManager.this) {
                    if (retryCounter < 3) {
                        // Earlier pending timers are dropped, so only the timer scheduled by the
                        // resend below remains.
                        clearRetryQueue();
                        retryCounter++;
                    } else {
                        removeBundlesForTransaction(transactionId);
                    }
                    // Clearing shouldWait lets a binary bundle that got no reply be written again.
                    shouldWait = false;
                    sendNextFromQueue(-999);
                }
            }
        }, 500L, TimeUnit.MILLISECONDS);
        lastScheduledId = transactionId;
    }

    /**
     * Removes every bundle carrying the id and resets retryCounter whenever one is found;
     * exceptions are only logged.
     */
    private void removeBundlesForTransaction(int transactionId) {
        Bundle bundle;
        try {
            for (int i = 0; i < bundleQueue.size(); i++) {
                bundle = bundleQueue.get(i);
                if (bundle != null && bundle.getInt(TRANSACTION_ID_TAG) == transactionId) {
                    bundleQueue.remove(bundle);
                    retryCounter = 0;
                }
            }
        } catch (Exception e) {
            MbLog.e(logTag,e.toString());
        }
    }

    /**
     * Big-endian split: 300 gives 0x00 0x00 0x01 0x2C.
     */
    public byte[] intToByteArray(final int integer) {
        final byte[] intTypeBuffer = new byte[4];		// Integer-Buffer
        intTypeBuffer[0] = (byte) (integer >>> 24);		// Left-most byte
        intTypeBuffer[1] = (byte) (integer >>> 16);
        intTypeBuffer[2] = (byte) (integer >>> 8);
        intTypeBuffer[3] = (byte) (integer);		// Right-most byte

        return intTypeBuffer;
    }
}
