package com.obtatec.quarivan.business.fullscreen;

enum ParticleState {
    GATHER, STAY, SEPERATEING, SEPERATE;

    public static ParticleState fromName(String name) {
        return valueOf(ParticleState.class, name);
    }
}
