package com.autonavi.amapauto.location.model;

import java.util.List;

/**
 * Map-matching feedback from the engine: the tick time it belongs to and its feedback nodes.
 */
public class LocMMFeedbackInfo {
    public long ticktime;
    public List<LocFeedbackNode> feedbackNodes;
}
