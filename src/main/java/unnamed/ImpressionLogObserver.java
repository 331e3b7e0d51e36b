/*
 * Rx consumer that logs whether the impression data was already impressed. It logs the campaign id
 * for payload case 1 and the experiment id for case 2, and any other case logs nothing.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ImpressionLogObserver implements Consumer {
    public final ImpressionData data;

    public ImpressionLogObserver(ImpressionData data) {
        this.data = data;
    }

    @Override
    public final void accept(Object obj) {
        ImpressionData data = this.data;
        // The emitted item must be a Boolean; it is only logged, not acted on.
        Boolean impressed = (Boolean) obj;
        if (CaseUtil.matches(data.getPayloadCase(), 1)) {
            Logging.logd(String.format("Already impressed campaign %s ? : %s", data.getCampaignPayload().getId(), impressed));
        } else if (CaseUtil.matches(data.getPayloadCase(), 2)) {
            Logging.logd(String.format("Already impressed experiment %s ? : %s", data.getExperimentPayload().getId(), impressed));
        }
    }
}
