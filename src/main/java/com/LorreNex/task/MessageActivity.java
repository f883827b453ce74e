/*
 * Shows a screen for writing a message to the user named in the intent extras, and saves the
 * message locally for the task passed in. The send menu action runs sendMessage, which writes the
 * message through SQLManager and closes the screen; an empty message only shows a prompt.
 */
package com.lorrenex.task;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.LorreNex.R;
import com.LorreNex.databinding.MessageActivityBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.Utils;

/**
 * This is the Activity class for writing and sending a message about a task.
 */
public class MessageActivity extends BaseAppCompactActivity {
    private MessageActivityBinding messageActivityBinding;
    /**
     * Task from the "task_obj" extra; sendMessage reads its taskId and receiverId, and it stays
     * null when no extras arrive.
     */
    private ItemsAndContact items;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        messageActivityBinding.toolbarTitle.setText(R.string.send_message);
        setSupportActionBar(messageActivityBinding.toolbar);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // "msg_user_name" fills the recipient label.
                messageActivityBinding.txtToName.setText(bundle.getString("msg_user_name"));
                items = bundle.getParcelable("task_obj");
            }
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is shown as a cancel icon; pressing it is handled as android.R.id.home
            // and finishes.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cancel_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
    }

    /**
     * Used to create action bar menu.
     *
     * @param menu options menu.
     * @return true to show the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_send_menu, menu);
        return true;
    }

    /**
     * To set click action of menu items.
     *
     * @param item menu item.
     * @return result of the super implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_msg_send) {
            sendMessage();
        }
        // Both handled ids still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * To save the entered message to the database, or ask for a message when it is empty.
     */
    public void sendMessage() {
        // Trimming makes a whitespace-only message count as empty.
        String message = messageActivityBinding.editMessage.getText().toString().trim();
        if (message.length() > 0) {
            String sent_date = Utils.getDate(System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss");
            // The message id is the current time in milliseconds, next to the formatted send time.
            String message_id = String.valueOf(System.currentTimeMillis());
            String taskId = items.taskId;
            String sent_to = items.receiverId;
            // Sender is the user id stored in preferences; the recipient comes from the task's
            // receiverId.
            String sent_by = OrganisemeePreference.getUserDetails(this, "user_id");
            SQLManager sqlManager = SQLManager.getInstance(this);
            sqlManager.openDatabase();
            sqlManager.insertMessage(message_id, sent_to, message, sent_by, sent_date, taskId);
            sqlManager.closeDatabase();
            // The toast confirms the save before the screen closes.
            Utils.makeShortToast(this, getString(R.string.msg_sent));
            finish();
        } else {
            Utils.makeShortToast(this, getString(R.string.please_enter_message));
        }
    }
}
