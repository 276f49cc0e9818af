/*
 * Abstract serializable base whose subclasses each supply a text description.
 */
package com.Zenrezo.MuzixPuzix.model;

import java.io.Serializable;

public abstract class Attachment implements Serializable{
    public abstract String getDescription();
}
