package com.Zenrezo.MuzixPuzix.activity;

import app.databinding.CardListBinding;

/**
 * Base of PublishActivity. That screen has no injected fields, so it needs no component.
 */
public abstract class Hilt_PublishActivity extends BaseToolbarActivity<CardListBinding> {
}
