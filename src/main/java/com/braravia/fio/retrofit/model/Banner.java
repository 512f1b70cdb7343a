/*
 * Declares an empty type with no fields, getters or behaviour.
 */
package com.braravia.fio.retrofit.model;

public class Banner {
}
