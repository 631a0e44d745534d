package com.autonavi.amapauto.location.model;

/**
 * One road candidate of a map-matching result.
 */
public class LocMapMatchedCandidate {
}
