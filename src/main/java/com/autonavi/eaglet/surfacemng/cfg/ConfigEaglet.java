package com.autonavi.eaglet.surfacemng.cfg;

/**
 * Eaglet variables that the app sets at run time: each is written through VarBuilder into the
 * engine's channel variables. enablePauseRender is 1 while the map may stop rendering (the screen
 * is off), 0 otherwise.
 */
public class ConfigEaglet {
    public static final Variable enablePauseRender = new Variable("sm_enablePauseRender");

    public static class Variable {
        public final String name;

        public Variable(String name) {
            this.name = name;
        }

        public void set(int value) {
            VarBuilder.setEagletVariable(name, value);
        }
    }
}
