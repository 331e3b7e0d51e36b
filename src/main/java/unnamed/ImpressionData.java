/*
 * A tagged holder: payloadCase says which campaign field applies, 1 for campaignPayload and 2 for
 * experimentPayload.
 */
package unnamed;

/** What was impressed: a campaign (payload case 1) or an experiment (payload case 2). */
public class ImpressionData {
    public int payloadCase;
    public Campaign campaignPayload;
    public Campaign experimentPayload;

    /**
     * The getters return the fields exactly as set, whatever the case says.
     */
    public int getPayloadCase() {
        return payloadCase;
    }

    public Campaign getCampaignPayload() {
        return campaignPayload;
    }

    public Campaign getExperimentPayload() {
        return experimentPayload;
    }

    /** A campaign or experiment, known by its id. */
    public static class Campaign {
        public String id;

        public String getId() {
            return id;
        }
    }
}
