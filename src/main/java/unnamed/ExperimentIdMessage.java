package unnamed;

/**
 * Message holding a single experiment id string.
 */
public final class ExperimentIdMessage extends
        iw2<ExperimentIdMessage, ExperimentIdMessage.Builder>
        implements
        bx2 {

    public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
    private String experimentId_ = "";

    @Override
    public final Object dynamicMethod(
            iw2.f method,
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
                return iw2.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                hx2<ExperimentIdMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ExperimentIdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new iw2.b<ExperimentIdMessage>(DEFAULT_INSTANCE);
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
        iw2.registerDefaultInstance(
                ExperimentIdMessage.class, defaultInstance);
    }

    public static ExperimentIdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile hx2<ExperimentIdMessage> PARSER;

    public static final class Builder extends
            iw2.a<
                    ExperimentIdMessage, Builder>
            implements
            bx2 {
        public Builder(ExperimentIdAccess access) {
            super(DEFAULT_INSTANCE);
        }
    }
}
