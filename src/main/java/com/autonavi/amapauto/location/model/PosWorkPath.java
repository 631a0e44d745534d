package com.autonavi.amapauto.location.model;

/**
 * The working directories handed to the positioning engine at start; the engine fills in its
 * defaults.
 */
public class PosWorkPath {
}
