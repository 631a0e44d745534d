package unnamed;

import com.autonavi.amapauto.protocol.model.client.search.FrequentPoisModel;

/**
 * Asks the engine for the frequently visited places.
 */
public class FrequentPoisAction extends ModelRequestAction<FrequentPoisModel> {
    public FrequentPoisAction(FrequentPoisModel request) {
        super(request);
    }
}
