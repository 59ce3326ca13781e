/*
 * Runs the subcategory screen against the local test server and checks that the three subjects it
 * serves reach the list through the app's Retrofit client.
 */
package network;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.texts;
import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientServerTest {

    @Test
    public void subcategoryListArrivesFromTheServer() {
        // Called in the test itself, before the activity builds the client with its base URL.
        TestServer.start();
        SubcategoryActivity activity = Robolectric.buildActivity(SubcategoryActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // Waits for any rows at all, then checks for exactly three, so a wrong count fails on the
        // assert rather than on the timeout.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> texts = texts(list);
        for (String name : List.of("Physics", "Chemistry", "Biology")) {
            assertTrue(texts.toString(), texts.contains(name));
        }
    }
}
