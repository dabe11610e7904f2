/*
 * Empty class with no fields or methods, so any instance carries no data.
 */
package com.galnevex.mjsj.bean.entity;

public class UnpaidOrderEntity {
}
