/*
 * Gives typed access to the dialog_currency layout, whose root is a RadioGroup holding nine
 * currency radio buttons. Both inflate overloads end in bind. bind finds each button by id in a
 * fixed order and builds the instance only after all nine are present. The root is stored as both
 * rootView and rgCurrency, so getRoot and rgCurrency return the same object.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

public final class DialogCurrencyBinding implements ViewBinding {
    public final RadioButton rbCad;
    public final RadioButton rbEur;
    public final RadioButton rbGbp;
    public final RadioButton rbInr;
    public final RadioButton rbPhp;
    public final RadioButton rbPln;
    public final RadioButton rbRon;
    public final RadioButton rbRub;
    public final RadioButton rbUsd;
    /**
     * rgCurrency is not looked up by id; bind fills it with the root view itself.
     */
    public final RadioGroup rgCurrency;
    private final RadioGroup rootView;

    private DialogCurrencyBinding(RadioGroup rootView, RadioButton rbCad, RadioButton rbEur, RadioButton rbGbp, RadioButton rbInr, RadioButton rbPhp, RadioButton rbPln, RadioButton rbRon, RadioButton rbRub, RadioButton rbUsd, RadioGroup rgCurrency) {
        this.rootView = rootView;
        this.rbCad = rbCad;
        this.rbEur = rbEur;
        this.rbGbp = rbGbp;
        this.rbInr = rbInr;
        this.rbPhp = rbPhp;
        this.rbPln = rbPln;
        this.rbRon = rbRon;
        this.rbRub = rbRub;
        this.rbUsd = rbUsd;
        this.rgCurrency = rgCurrency;
    }

    @Override
    public RadioGroup getRoot() {
        return this.rootView;
    }

    public static DialogCurrencyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so a given viewGroup supplies layout params even when the view
     * stays detached. The root is then added to viewGroup only when attachToParent is true.
     */
    public static DialogCurrencyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_currency, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogCurrencyBinding bind(View view) {
        // Each lookup sets id first, so the exception reports the first button missing in this
        // order: cad, eur, gbp, inr, php, pln, ron, rub, usd. With the first six present and
        // rb_ron absent, id is R.id.rb_ron when control reaches the throw, and rb_rub and rb_usd
        // are never searched.
        int id = R.id.rb_cad;
        RadioButton rbCad = view.findViewById(R.id.rb_cad);
        if (rbCad != null) {
            id = R.id.rb_eur;
            RadioButton rbEur = view.findViewById(R.id.rb_eur);
            if (rbEur != null) {
                id = R.id.rb_gbp;
                RadioButton rbGbp = view.findViewById(R.id.rb_gbp);
                if (rbGbp != null) {
                    id = R.id.rb_inr;
                    RadioButton rbInr = view.findViewById(R.id.rb_inr);
                    if (rbInr != null) {
                        id = R.id.rb_php;
                        RadioButton rbPhp = view.findViewById(R.id.rb_php);
                        if (rbPhp != null) {
                            id = R.id.rb_pln;
                            RadioButton rbPln = view.findViewById(R.id.rb_pln);
                            if (rbPln != null) {
                                id = R.id.rb_ron;
                                RadioButton rbRon = view.findViewById(R.id.rb_ron);
                                if (rbRon != null) {
                                    id = R.id.rb_rub;
                                    RadioButton rbRub = view.findViewById(R.id.rb_rub);
                                    if (rbRub != null) {
                                        id = R.id.rb_usd;
                                        RadioButton rbUsd = view.findViewById(R.id.rb_usd);
                                        if (rbUsd != null) {
                                            // The root view is cast once and passed twice, as
                                            // rootView and rgCurrency. A root that is not a
                                            // RadioGroup throws ClassCastException here.
                                            RadioGroup rgCurrency = (RadioGroup) view;
                                            return new DialogCurrencyBinding(rgCurrency, rbCad, rbEur, rbGbp, rbInr, rbPhp, rbPln, rbRon, rbRub, rbUsd, rgCurrency);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name of whichever id was being tried. Reaching this
        // line always means one of the nine button lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
