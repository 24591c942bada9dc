package com.ixtatia.companion.bluetooth.framework;

import android.os.Bundle;

import com.ixtatia.companion.bluetooth.models.MessageFrameModel;

import java.util.ArrayList;
import java.util.List;

class MessageFrameCodec
{
    private static int transactionCounter = 8000;
    private static MessageFrameCodec instance;

    public static String frameStartPrimary = "0xFF05";
    public static String frameStartSecondary = "0x0006";

    private MessageFrameCodec()
    {
    }

    /**
     * static method that guarantees instance is unique and returns the single instance of this class
     *
     * @return instance of MessageFrame Class
     */
    public static synchronized MessageFrameCodec getInstance()
    {
        // Lazy creation is guarded by the synchronized method, so only one instance is ever built.
        if (instance == null) instance = new MessageFrameCodec();
        return instance;
    }

    /**
     * Messages send from the app to the device are framed and this method implements the framing
     *
     * @param message Message string to be framed
     * @param transactionID transactionID that used in framing.
     * @return Byte array of framed message
     */
    public synchronized byte[] encodeMessage(String message, int transactionID)
    {
        // byteList and dataBuffer are filled in parallel. The returned frame is 2 start bytes
        // (0xFF 0x05), 2 length bytes, 2 transaction ID bytes, the payload and 2 CRC bytes, so a
        // 3-byte payload gives 11 bytes.
        List<Byte> byteList = new ArrayList<>();

        byte[] messageByte = message.getBytes();
        byte[] dataBuffer = new byte[messageByte.length + 6];

        //start of frame
        Byte Start1 = (byte) 0xFF;
        byteList.add(0, Start1);
        dataBuffer[0] = Start1;

        Byte Start2 = 0x05;
        byteList.add(1, Start2);
        dataBuffer[1] = Start2;

        //calculate dataLenght
        int dataSize = messageByte.length;

        //convert int to bytes
        byte[] bytedatasize = intToBytes(dataSize);

        //We are taking only the 2 low bytes since that the most that we ever be sending

        Byte Lensize0 = bytedatasize[2];
        byteList.add(2, Lensize0);
        dataBuffer[2] = Lensize0;

        Byte Lensize1 = bytedatasize[3];
        byteList.add(3, Lensize1);
        dataBuffer[3] = Lensize1;

        //4 and 5 is our transactionID
        byte[] byteTransactionID = intToBytes(transactionID);

        //We are taking only the 2 low bytes since that the most that we ever be sending
        Byte TransactionID0 = byteTransactionID[2];
        byteList.add(4, TransactionID0);
        Byte TransactionID1 = byteTransactionID[3];
        byteList.add(5, TransactionID1);

        dataBuffer[4] = TransactionID0;
        dataBuffer[5] = TransactionID1;

        //parse the message
        for (int i = 0; i < messageByte.length; i++)
        {
            byteList.add(i + 6, messageByte[i]);
            dataBuffer[i + 6] = messageByte[i];
        }

        // CRC covers only the header and payload (the first length + 6 bytes), so it is taken from
        // dataBuffer, which never holds the CRC bytes. byteList receives the CRC afterwards and
        // becomes the output.
        int calculatedChecksum = CrcCalculator.computeCrc(dataBuffer, 0, 17817);
        byte[] crcResultBytes = intToBytes(calculatedChecksum);

        //add the CRCresult to end of the byte List
        byteList.add(byteList.size(), crcResultBytes[2]);
        byteList.add(byteList.size(), crcResultBytes[3]);

        //convert list to array
        Byte[] sendBuffer = byteList.toArray(new Byte[byteList.size()]);

        byte[] sendByte = new byte[sendBuffer.length];
        for (int i = 0; i < sendBuffer.length; i++)
        {
            sendByte[i] = sendBuffer[i];
        }
        return sendByte;
    }

    //decoder
    /**
     * Messages received from  the servers are framed and this method implements the unframing
     *
     * @param incomingByteArray Byte array of framed message
     * @return checksumResult , transactionID  and message contained in the Byte array of frame
     */
    public synchronized Bundle decodeFrame(byte[] incomingByteArray)
    {
        Bundle decodedBundle = new Bundle();
        Boolean checksumResult = false;

        // 8 bytes is the smallest frame: a 6-byte header plus a 2-byte CRC with no payload.
        if (incomingByteArray.length < 8)
        {
            MbLog.e("MessageFrame", "Frame too short, returning empty Bundle");
            return decodedBundle;
        }

        String incomingStartOfFrame = "0x" + LibUtils.convertByteToHexString(incomingByteArray[0]) + LibUtils.convertByteToHexString(incomingByteArray[1]);
        String message;
        int incomingDatalen = bytesToInt(incomingByteArray[2], incomingByteArray[3]);

        int incomingTransactionID = bytesToInt(incomingByteArray[4], incomingByteArray[5]);

        // This guarantees that every index read below, including the CRC pair, lies inside the
        // array. For example, length 3 needs at least 11 bytes.
        if (incomingByteArray.length < incomingDatalen + 8)
        {
            MbLog.e("MessageFrame", "Frame length does not match data length, returning empty Bundle");
            return decodedBundle;
        }

        // The CRC sits right after the payload, at offsets length + 6 and length + 7. Any bytes
        // beyond length + 8 are ignored.
        int incomingCheckSum = bytesToInt(incomingByteArray[incomingDatalen + 6], incomingByteArray[incomingDatalen + 7]);

        byte[] dataBuffer = new byte[incomingDatalen + 6];
        for (int i = 0; i < (incomingDatalen + 6); i++)
        {
            dataBuffer[i] = incomingByteArray[i];
        }
        int calculatedCheckSum = CrcCalculator.computeCrc(dataBuffer, 0, 17817);

        if (incomingCheckSum == calculatedCheckSum)
        {
            checksumResult = true;
        }

        // A frame is accepted only when the CRC matches and the start bytes equal one of the two
        // constants. Any failure returns an empty Bundle with no "messageString" key.
        if ((checksumResult && incomingStartOfFrame.equals(frameStartPrimary)) || (checksumResult && incomingStartOfFrame.equals(frameStartSecondary)))
        {
            byte[] messageBuffer = new byte[incomingDatalen];

            try
            {
                for (int i = 0; i < incomingDatalen; i++)
                {
                    messageBuffer[i] = incomingByteArray[i + 6];
                }
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                return new Bundle(); //just to be safe, avoid possible crashes due to out of index problems
            }

            message = new String(messageBuffer);

            //a message of length 1 is reported as the unsigned numeric value of its single byte
            if (incomingDatalen == 1)
            {
                int decodedValue = messageBuffer[0] & 0xFF;

                message = "" + decodedValue;
            }

            decodedBundle.putString("messageString", message);
            decodedBundle.putBoolean("CheckSumResult", checksumResult);
            decodedBundle.putInt("MessageLength", incomingDatalen);
            decodedBundle.putInt("transactionID", incomingTransactionID);

            return decodedBundle;
        }
        else
        {
            MbLog.e("MessageFrame", "Invalid start of frame, or invalid CRC returning empty Bundle");
            return decodedBundle;
        }
    }

    //method that used to wrapRawMessage send raw message by getting byteArray and returning bundle of message and transaction ID

    /**
     * converts the input Byte array to a readable string message
     *
     * @param incomingByteArray Byte array to be converted
     * @return Bundle containing the string message as well as transaction ID and the checksum
     * This method is used to convert the incoming raw message to a readable String Message
     */
    public Bundle wrapRawMessage(byte[] incomingByteArray)
    {
        Boolean checksumResult;

        //raw messages carry no checksum, so it is always reported as valid
        checksumResult = true;

        //set message length
        int incomingDatalen = incomingByteArray.length;

        if (incomingDatalen > 0)
        {
            String message = new String(incomingByteArray);

            // A transaction ID is consumed only for non-empty input; empty input returns an empty
            // Bundle.
            int transactionID = nextTransactionId();

            Bundle decodedBundle = new Bundle();
            decodedBundle.putString("messageString", message);
            decodedBundle.putInt("transactionID", transactionID);
            decodedBundle.putBoolean("CheckSumResult", checksumResult);

            return decodedBundle;
        }
        else
        {
            MbLog.e("MessageFrame", "New message is empty");
            return new Bundle();
        }
    }

    /**
     * Binary frame exchanged between server - device
     *
     * @param arraySent - byte array that should be framed
     * @return bundle containing byte array of framed byte array
     */
    public synchronized Bundle buildBinaryFrame(byte[] arraySent)
    {

        int frameSize = arraySent.length + 8;
        byte[] dataBuffer = new byte[frameSize];
        // incomingArray mirrors the first length + 6 bytes of dataBuffer, so the CRC is computed
        // over the header and payload exactly as in encodeMessage.
        byte[] incomingArray = new byte[arraySent.length + 6];

        //start of frame
        byte Start1 = (byte) 0xFF;
        dataBuffer[0] = Start1;

        byte Start2 = 0x05;
        dataBuffer[1] = Start2;

        incomingArray[0] = (byte) 0xFF;
        incomingArray[1] = 0x05;

        //calculate dataLength
        int dataSize = arraySent.length;

        //convert int to bytes
        byte[] bytedatasize = intToBytes(dataSize);

        //We are taking only the 2 low bytes since that the most that we ever be sending

        dataBuffer[2] = bytedatasize[2];
        dataBuffer[3] = bytedatasize[3];

        incomingArray[2] = bytedatasize[2];
        incomingArray[3] = bytedatasize[3];

        //4 and 5 is our transactionID
        int transactionID = nextTransactionId();
        byte[] byteTransactionID = intToBytes(transactionID);

        //We are taking only the 2 low bytes since that the most that we ever be sending
        byte TransactionID0 = byteTransactionID[2];
        byte TransactionID1 = byteTransactionID[3];

        dataBuffer[4] = TransactionID0;
        dataBuffer[5] = TransactionID1;

        incomingArray[4] = TransactionID0;
        incomingArray[5] = TransactionID1;

        //parse the message
        for (int i = 0; i < arraySent.length; i++)
        {
            dataBuffer[i + 6] = arraySent[i];
            incomingArray[i + 6] = arraySent[i];
        }

        int calculatedChecksum = CrcCalculator.computeCrc(incomingArray, 0, 17817);
        byte[] crcResultBytes = intToBytes(calculatedChecksum);

        dataBuffer[frameSize - 2] = crcResultBytes[2];
        dataBuffer[frameSize - 1] = crcResultBytes[3];

        Bundle bundle = new Bundle();
        bundle.putByteArray("BinaryArray", dataBuffer);
        bundle.putInt("transactionID", transactionID);
        return bundle;
    }

    /**
     *
     * @param incomingByteArray - byte array to get header information
     * @return - model object containing header information obtained
     */
    public static MessageFrameModel parseFrameHeader(List<Byte> incomingByteArray)
    {
        // We only need the first 4 bytes to get the message size and wait for the body of the message later.
        if (incomingByteArray.size() >= 4)
        {
            MessageFrameModel messageFrameModel = new MessageFrameModel();
            int incomingDatalen;
            String incomingStartOfFrame = "0x" + LibUtils.convertByteToHexString(incomingByteArray.get(0)) + LibUtils.convertByteToHexString(incomingByteArray.get(1));
            incomingDatalen = bytesToInt(incomingByteArray.get(2), incomingByteArray.get(3));

            messageFrameModel.setIncomingStartOfFrame(incomingStartOfFrame);
            messageFrameModel.setIncomingDatalen(incomingDatalen);

            return messageFrameModel;
        }
        else
        {
            MbLog.e("MessageFrame", "Error get message with frame, insufficient size");
            return null;
        }
    } //end of get message with frame

    /**
     * increments the transaction counter , returns the next available transaction Id
     */
    public synchronized int nextTransactionId()
    {
        int newTransactionCounter;
        // The counter is static and shared by every caller. It starts at 8000, so the first ID is
        // 8001. After 0xFFFF it restarts at 1, so IDs stay in 1..65535 and always fit the two
        // transaction ID bytes.
        if (transactionCounter < 0xFFFF)
        {
            transactionCounter += 1;
            newTransactionCounter = transactionCounter;
        }
        else
        {
            transactionCounter = 1;
            newTransactionCounter = transactionCounter;
        }
        return newTransactionCounter;
    }

    /**
     * Converts the parameters received by the service to a readable data packet format
     *
     * @param rvcUUID - byte array of application UUID that is to be baed the data packet format
     * @param apiID - Integer value of the API sent to the server
     * @param data - byte array of data that has to appended to the DataPacket format
     * @param request - Integer value of the request type
     * @param length - Integer value of the length of the data array
     *
     * @return byte array to be sent to the server
     */
    public byte[] buildDataPacket(byte[] rvcUUID , int apiID, byte[] data,int request, int length)
    {
        // Layout: ASCII "DATA", the first 4 bytes of rvcUUID, the low byte of request, the low
        // byte of apiID, a 2-byte big-endian length, then the data. rvcUUID must hold at least 4
        // bytes.
        int count;
        byte[] dataPacket = new byte[12+data.length];
        dataPacket[0] = 'D';
        dataPacket[1] = 'A';
        dataPacket[2] = 'T';
        dataPacket[3] = 'A';

        dataPacket[4] = rvcUUID[0];
        dataPacket[5] = rvcUUID[1];
        dataPacket[6] = rvcUUID[2];
        dataPacket[7] = rvcUUID[3];
        dataPacket[8] = (byte) (request & 0xFF);
        dataPacket[9] = (byte) (apiID & 0xFF);
        byte[] byteLen = intToBytes(length);
        dataPacket[10] = byteLen[2];
        dataPacket[11] = byteLen[3];

        // Exactly length bytes are copied while the packet is sized from data.length. When length
        // is smaller, the trailing bytes stay zero.
        for(count = 0; count<length ; count++)
        {
            dataPacket[12+count] = data[count];
        }

        return dataPacket;
    }

    /**
     * Combines two bytes as an unsigned big-endian value from 0 to 65535, with b1 as the high
     * byte. For example, (0x01, 0x02) gives 258.
     */
    public static int bytesToInt(byte b1, byte b2)
    {
        int out = 0;

        out |=  b1 & 0xFF;
        out <<= 8;
        out |=  b2 & 0xFF;
        return out;
    }

    /**
     * Big-endian split: 0x1234 gives {0x00, 0x00, 0x12, 0x34}. Callers keep only indices 2 and 3,
     * so values of 65536 or more wrap. For example, 70000 (0x11170) is sent as 0x1170 = 4464.
     */
    public byte[] intToBytes(int my_int)
    {
        byte[] int_bytes = new byte[4];

        int_bytes[0] = (byte) (my_int >>> 24);

        int_bytes[1] = (byte) (my_int >>> 16);

        int_bytes[2] = (byte) (my_int >>> 8);

        int_bytes[3] = (byte) my_int;

        return int_bytes;
    }
}
