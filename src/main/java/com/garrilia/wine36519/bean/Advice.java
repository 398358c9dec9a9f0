package com.garrilia.wine36519.bean;

/**
 * A feedback entry. The list that would show it is not in use yet, so it has no fields.
 */
public class Advice {
}
