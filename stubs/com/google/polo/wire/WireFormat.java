// Stands in for the Polo pairing library's WireFormat (com.google.polo, AOSP only, not on Maven).
package com.google.polo.wire;

import com.google.polo.pairing.PairingContext;
import com.google.polo.pairing.PoloUtil;
import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.pairing.message.PoloMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The two encodings of a pairing message: protocol buffers (newer TVs) and JSON (older ones).
 */
public enum WireFormat {
    /**
     * Here a message goes out as one flat protobuf. The Polo library instead wraps each message in
     * an outer message that carries a protocol version and a status, with the payload nested
     * inside, so its peers cannot read these bytes.
     */
    PROTOCOL_BUFFERS {
        // Fields: 1 type, 2 status, 3 service name, 4 client name, 5 input and 6 output encodings,
        // 7 chosen encoding, 8 secret. An encoding is a nested {1 type ordinal, 2 symbol length}.
        @Override
        byte[] encode(PoloMessage m) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeUInt32(1, m.type);
            out.writeUInt32(2, m.status);
            if (m.serviceName != null) out.writeString(3, m.serviceName);
            if (m.clientName != null) out.writeString(4, m.clientName);
            for (EncodingOption o : m.inputEncodings) out.writeByteArray(5, encodeOption(o));
            for (EncodingOption o : m.outputEncodings) out.writeByteArray(6, encodeOption(o));
            if (m.encoding != null) out.writeByteArray(7, encodeOption(m.encoding));
            if (m.secret != null) out.writeBytes(8, ByteString.copyFrom(m.secret));
            out.flush();
            return bytes.toByteArray();
        }

        @Override
        PoloMessage decode(byte[] data) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            PoloMessage m = new PoloMessage(0);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1: m.type = in.readUInt32(); break;
                    case 2: m.status = in.readUInt32(); break;
                    case 3: m.serviceName = in.readString(); break;
                    case 4: m.clientName = in.readString(); break;
                    case 5: m.inputEncodings.add(decodeOption(in.readByteArray())); break;
                    case 6: m.outputEncodings.add(decodeOption(in.readByteArray())); break;
                    case 7: m.encoding = decodeOption(in.readByteArray()); break;
                    case 8: m.secret = in.readByteArray(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        private byte[] encodeOption(EncodingOption o) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeUInt32(1, o.type.ordinal());
            out.writeUInt32(2, o.symbolLength);
            out.flush();
            return bytes.toByteArray();
        }

        private EncodingOption decodeOption(byte[] data) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int type = 0;
            int length = 0;
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag >>> 3 == 1) type = in.readUInt32();
                else if (tag >>> 3 == 2) length = in.readUInt32();
                else in.skipField(tag);
            }
            return new EncodingOption(EncodingOption.EncodingType.values()[type], length);
        }
    },
    JSON {
        @Override
        byte[] encode(PoloMessage m) throws IOException {
            try {
                JSONObject json = new JSONObject().put("type", m.type).put("status", m.status)
                        .putOpt("service_name", m.serviceName).putOpt("client_name", m.clientName)
                        .put("input_encodings", options(m.inputEncodings))
                        .put("output_encodings", options(m.outputEncodings));
                if (m.encoding != null) json.put("encoding", option(m.encoding));
                if (m.secret != null) json.put("secret", PoloUtil.bytesToHexString(m.secret));
                return json.toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }

        @Override
        PoloMessage decode(byte[] data) throws IOException {
            try {
                JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
                PoloMessage m = new PoloMessage(json.getInt("type"));
                m.status = json.getInt("status");
                m.serviceName = json.optString("service_name", null);
                m.clientName = json.optString("client_name", null);
                readOptions(json.optJSONArray("input_encodings"), m.inputEncodings);
                readOptions(json.optJSONArray("output_encodings"), m.outputEncodings);
                JSONObject encoding = json.optJSONObject("encoding");
                if (encoding != null) m.encoding = readOption(encoding);
                if (json.has("secret")) m.secret = PoloUtil.hexStringToBytes(json.getString("secret"));
                return m;
            } catch (JSONException | IllegalArgumentException e) {
                throw new IOException(e);
            }
        }

        private JSONArray options(List<EncodingOption> list) throws JSONException {
            JSONArray array = new JSONArray();
            for (EncodingOption o : list) array.put(option(o));
            return array;
        }

        private JSONObject option(EncodingOption o) throws JSONException {
            return new JSONObject().put("type", o.type.name()).put("symbol_length", o.symbolLength);
        }

        private void readOptions(JSONArray array, List<EncodingOption> into) throws JSONException {
            for (int i = 0; array != null && i < array.length(); i++) into.add(readOption(array.getJSONObject(i)));
        }

        private EncodingOption readOption(JSONObject o) throws JSONException {
            return new EncodingOption(EncodingOption.EncodingType.valueOf(o.getString("type")), o.getInt("symbol_length"));
        }
    };

    abstract byte[] encode(PoloMessage message) throws IOException;

    abstract PoloMessage decode(byte[] data) throws IOException;

    public PoloWireInterface getWireInterface(PairingContext context) {
        return new PoloWireInterface(this, context);
    }
}
