/*
 * Names the two action kinds the camera flow can signal.
 */
package com.torlerex.customcamera.camera;

public enum ActionType {
    Next,
    Done
}
