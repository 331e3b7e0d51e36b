package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message holding a single experiment id string.
 */
public final class ExperimentIdMessage extends
        GeneratedMessageLite<ExperimentIdMessage, ExperimentIdMessage.Builder>
        implements
        MessageLiteOrBuilder {

    public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
    private String experimentId_ = "";

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 3: {
                return new ExperimentIdMessage();
            }
            case 4: {
                return new Builder(null);
            }
            case 2: {
                Object[] objects = new Object[]{
                        "experimentId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<ExperimentIdMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ExperimentIdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ExperimentIdMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ExperimentIdMessage DEFAULT_INSTANCE;

    static {
        ExperimentIdMessage defaultInstance = new ExperimentIdMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ExperimentIdMessage.class, defaultInstance);
    }

    public static ExperimentIdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ExperimentIdMessage> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ExperimentIdMessage, Builder>
            implements
            MessageLiteOrBuilder {
        public Builder(ExperimentIdAccess access) {
            super(DEFAULT_INSTANCE);
        }
    }
}
