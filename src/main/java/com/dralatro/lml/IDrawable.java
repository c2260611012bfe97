/*
 * Contract for boxes drawn at an offset using a draw agent.
 */
package com.dralatro.lml;

import android.graphics.Canvas;

interface IDrawable {
    void draw(Canvas canvas, float x, float y, LmlView.DrawAgent drawAgent, LmlView.HasClickable hasClickable);
}
