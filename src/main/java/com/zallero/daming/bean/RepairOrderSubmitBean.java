/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.zallero.daming.bean;

public class RepairOrderSubmitBean {
}
