/*
 * Subtype of ClassContent that adds no fields or behaviour.
 */
package com.braravia.fio.retrofit.model;

public class LiveStream extends ClassContent {
}
