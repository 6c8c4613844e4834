/*
 * A mutable record of one stabilization sample: a time value plus raw, roll and pitch floats.
 * Setters fill it and getters read it back. toString formats all four for display.
 */
package com.evsalor.pancam.customer.type;

import java.util.Locale;

public class ICatchGLStablizationInfo {
    private float time;
    private float raw;
    private float roll;
    private float pitch;

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getRaw() {
        return raw;
    }

    public void setRaw(float raw) {
        this.raw = raw;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    @Override
    public String toString() {
        // Each value is printed with four decimals using the default locale, so the decimal
        // separator can vary, e.g. 1.5 may appear as "1.5000" or "1,5000".
        return String.format(Locale.getDefault(),
                "time: %.4f, raw: %.4f, roll: %.4f, pitch: %.4f",
                getTime(), getRaw(), getRoll(), getPitch());
    }
}
