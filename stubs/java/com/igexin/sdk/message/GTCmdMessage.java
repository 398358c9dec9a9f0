/*
 * Stand-in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage): a command result (none are sent here).
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
