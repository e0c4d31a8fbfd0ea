package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

/**
 * Binding for the currency dialog, with nine radio buttons under one RadioGroup root.
 */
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
     * rgCurrency and rootView refer to the same RadioGroup object, since bind passes the root for
     * both.
     */
    public final RadioGroup rgCurrency;
    private final RadioGroup rootView;

    private DialogCurrencyBinding(RadioGroup radioGroup, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8, RadioButton radioButton9, RadioGroup radioGroup2) {
        this.rootView = radioGroup;
        this.rbCad = radioButton;
        this.rbEur = radioButton2;
        this.rbGbp = radioButton3;
        this.rbInr = radioButton4;
        this.rbPhp = radioButton5;
        this.rbPln = radioButton6;
        this.rbRon = radioButton7;
        this.rbRub = radioButton8;
        this.rbUsd = radioButton9;
        this.rgCurrency = radioGroup2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RadioGroup getRoot() {
        return this.rootView;
    }

    public static DialogCurrencyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Adding the view after inflating it keeps the inflated root as the object bind receives;
     * viewGroup must be non-null when attachToParent is true.
     */
    public static DialogCurrencyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_currency, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogCurrencyBinding bind(View view) {
        // The nine buttons are looked up one at a time; id always names the button whose lookup is
        // in progress, so the exception identifies the first missing one.
        int id = R.id.rb_cad;
        RadioButton radioButton = view.findViewById(R.id.rb_cad);
        if (radioButton != null) {
            id = R.id.rb_eur;
            RadioButton radioButton2 = view.findViewById(R.id.rb_eur);
            if (radioButton2 != null) {
                id = R.id.rb_gbp;
                RadioButton radioButton3 = view.findViewById(R.id.rb_gbp);
                if (radioButton3 != null) {
                    id = R.id.rb_inr;
                    RadioButton radioButton4 = view.findViewById(R.id.rb_inr);
                    if (radioButton4 != null) {
                        id = R.id.rb_php;
                        RadioButton radioButton5 = view.findViewById(R.id.rb_php);
                        if (radioButton5 != null) {
                            id = R.id.rb_pln;
                            RadioButton radioButton6 = view.findViewById(R.id.rb_pln);
                            if (radioButton6 != null) {
                                id = R.id.rb_ron;
                                RadioButton radioButton7 = view.findViewById(R.id.rb_ron);
                                if (radioButton7 != null) {
                                    id = R.id.rb_rub;
                                    RadioButton radioButton8 = view.findViewById(R.id.rb_rub);
                                    if (radioButton8 != null) {
                                        id = R.id.rb_usd;
                                        RadioButton radioButton9 = view.findViewById(R.id.rb_usd);
                                        if (radioButton9 != null) {
                                            // The root itself is the radio group, so one cast
                                            // serves both the root and rgCurrency; a root of any
                                            // other type throws ClassCastException.
                                            RadioGroup radioGroup = (RadioGroup) view;
                                            return new DialogCurrencyBinding(radioGroup, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioGroup);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the nine lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
