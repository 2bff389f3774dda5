package com.umeng.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings → feedback: the conversation screen sends and lists messages; the contact form saves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedbackTest {

    private ConversationActivity openConversation() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        new FeedbackAgent(settings).startFeedbackActivity();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.umeng.fb.ConversationActivity", started.getComponent().getClassName());
        return Robolectric.buildActivity(ConversationActivity.class, started).setup().get();
    }

    private static void send(ConversationActivity screen, String text) {
        EditText input = (EditText) screen.findViewById(R.id.umeng_fb_reply_content);
        input.setText(text);
        screen.findViewById(R.id.umeng_fb_send).performClick();
    }

    @Test
    public void aSentMessageShowsInTheListAndStaysThere() {
        ConversationActivity screen = openConversation();
        send(screen, "  the radar is late  ");
        assertEquals(1, screen.adapter.getCount());
        View row = screen.adapter.getView(0, null, screen.listView);
        assertEquals("the radar is late",
                ((TextView) row.findViewById(R.id.umeng_fb_reply_content)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.umeng_fb_reply_content)).getText().toString());

        ConversationActivity reopened = openConversation();
        assertEquals(1, reopened.adapter.getCount());
    }

    @Test
    public void anEmptyMessageIsRefused() {
        ConversationActivity screen = openConversation();
        send(screen, "   ");
        assertEquals(0, screen.adapter.getCount());
        assertTrue(screen.conversation.getReplies().isEmpty());
    }

    @Test
    public void theContactFormSavesAndTheEntryHides() {
        ConversationActivity screen = openConversation();
        View entry = screen.findViewById(R.id.umeng_fb_conversation_contact_entry);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Intent contact = shadowOf(screen).getNextStartedActivity();
        ContactActivity form = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        form.contentEdit.setText("mail@example.org");
        form.findViewById(R.id.umeng_fb_save).performClick();
        assertTrue(form.isFinishing());

        FeedbackAgent agent = new FeedbackAgent(screen);
        assertEquals("mail@example.org", agent.getUserInfo().getExtras().get("plain"));
        assertTrue(agent.getUserInfoLastUpdateAt() > 0);
        assertEquals(View.GONE, openConversation().findViewById(R.id.umeng_fb_conversation_contact_entry).getVisibility());
        ContactActivity again = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        assertEquals("mail@example.org", again.contentEdit.getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.umeng_fb_contact_update_at).getVisibility());
    }
}
