/*
 * Shows the purchase screen, and a tap on buy asks StoreBilling to buy "unlock_all". On a paid
 * result it records the purchase through DataManager and closes; otherwise it shows the unpaid
 * message and stays open for another try.
 */
package com.mivavik.efc.ui.purchases

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.widget.TextView
import billing.StoreBilling
import com.mivavik.efc.R
import com.mivavik.efc.data.DataManager

/** Offers to unlock everything; a purchase that the store reports paid unlocks the app. */
class PurchaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        findViewById<TextView>(R.id.buy)!!.setOnClickListener {
            // The purchased flag is written only when this returns true, so any other result
            // leaves the app locked.
            if (StoreBilling.purchase("unlock_all")) {
                DataManager(this).setAppPurchased()
                finish()
            } else {
                findViewById<TextView>(R.id.status)!!.setText(R.string.purchase_unpaid)
            }
        }
    }

    companion object {
        fun getStartingIntent(context: Context) = Intent(context, PurchaseActivity::class.java)
    }
}
