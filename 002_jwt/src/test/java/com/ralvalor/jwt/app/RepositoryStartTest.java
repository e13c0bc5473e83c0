/*
 * Starts an application built on the framework under Robolectric and checks, through its
 * components, that a model subclass reaches the HTTP and socket servers configured in
 * TestApplication. It also checks that HTTP hooks and logs fire once per call, that the repository
 * manager reuses services, cached results and Room databases, and that errors reach the configured
 * listener. Each test reads the application Robolectric creates for it and that application's
 * RepositoryComponent. The expected paths, queries and socket replies follow from the base URLs,
 * interceptor and handlers set in TestApplication.applyOptions.
 */
package com.ralvalor.jwt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.RoomDatabase;

import com.ralvalor.jwt.arms.mvvm.BaseModel;
import com.ralvalor.jwt.repository.IRepositoryManager;
import com.ralvalor.jwt.repository.cache.Cache;
import com.ralvalor.jwt.repository.di.component.RepositoryComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RepositoryStartTest {

    /**
     * The relative path and its fixed q=x query are resolved against whichever base URL the key
     * selects, so the echoed path shows which key was used.
     */
    public interface EchoApi {
        @GET("echo?q=x")
        Observable<Map<String, String>> echo();
    }

    public interface Providers {
        Observable<String> greeting(Observable<String> loader);
    }

    public static class Login {
        public String user = "u1";
    }

    public static class Reply {
        public String user;
    }

    @Entity
    public static class Note {
        @PrimaryKey(autoGenerate = true)
        public long id;
        public String text;
    }

    @Dao
    public interface NoteDao {
        @Insert
        long insert(Note note);

        @Query("SELECT text FROM Note")
        List<String> texts();
    }

    /**
     * Built by the repository manager from this class and a file name; with exportSchema off, Room
     * needs no schema export location.
     */
    @Database(entities = Note.class, version = 1, exportSchema = false)
    public abstract static class NoteDatabase extends RoomDatabase {
        public abstract NoteDao notes();
    }

    static class EchoModel extends BaseModel {
        EchoModel(Application application) {
            super(application);
        }

        /**
         * mRepositoryManager comes from BaseModel, and the key picks base URL 1 or 2 as
         * TestApplication registers them. blockingFirst waits on the calling thread for the first
         * reply.
         */
        Map<String, String> echo(int key) {
            return mRepositoryManager.obtainRetrofitService(key, EchoApi.class).echo().blockingFirst();
        }

        /**
         * Sends a Login over the app's configured socket connection; the server echoes the request
         * after its code, so the parsed Reply carries the Login's own user.
         */
        Reply login() {
            return mSocketRequest.sendRequest(new Login(), Reply.class).blockingFirst();
        }
    }

    private final TestApplication app = (TestApplication) RuntimeEnvironment.getApplication();
    /**
     * Built during application start-up, so its managers already hold the configuration from
     * TestApplication.applyOptions.
     */
    private final RepositoryComponent component = app.getRepositoryComponent();

    @Test
    public void modelReachesHttpAndSocketThroughTheStart() {
        EchoModel model = new EchoModel(app);
        Map<String, String> one = model.echo(1);
        // Base URL 1 ends in one/, so echo resolves under /one/; the query holds the interface's
        // q=x, then by=interceptor, which TestApplication's interceptor appends.
        assertEquals("/one/echo", one.get("path"));
        assertEquals("q=x&by=interceptor", one.get("query"));
        assertEquals("/two/echo", model.echo(2).get("path"));

        assertEquals("u1", model.login().user);
        // execute sends the raw string and returns the raw reply with its code in front:
        // 0x00000000, then the request itself.
        assertEquals("0x00000000<a/>", component.socketManager().execute("<a/>"));
    }

    @Test
    public void httpHooksRunOncePerCallAndLogsFollowTheLevel() {
        // Drops earlier log lines so that only this request's lines are counted.
        ShadowLog.clear();
        new EchoModel(app).echo(1);
        // The first two events come from application start-up and the last two from the single
        // call, so any repeated or extra hook would change this list.
        assertEquals(List.of("attachBaseContext", "onCreate", "http before", "http after"), app.events);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RequestInterceptor");
        // Level REQUEST logs only the request, giving one line under this tag and none for the
        // response.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("Request: GET"));
    }

    @Test
    public void repositoryManagerKeepsServicesCachesAndDatabases() {
        IRepositoryManager manager = component.repositoryManager();
        assertSame(manager.obtainRetrofitService(1, EchoApi.class), manager.obtainRetrofitService(1, EchoApi.class));

        AtomicInteger loads = new AtomicInteger();
        // Counts each real subscription to the loader, so the number in the greeting shows whether
        // a value came from the loader or from the cache.
        Observable<String> loader = Observable.fromCallable(() -> "hello " + loads.incrementAndGet());
        Providers providers = manager.obtainCacheService(Providers.class);
        assertEquals("hello 1", providers.greeting(loader).blockingFirst());
        assertEquals("hello 1", providers.greeting(loader).blockingFirst());
        // After clearing, the next call runs the loader again and gets 2.
        manager.clearAllCache();
        assertEquals("hello 2", providers.greeting(loader).blockingFirst());

        // These queries run on the test thread, which Room permits only because TestApplication's
        // room configuration calls allowMainThreadQueries.
        NoteDatabase db = manager.obtainRoomDatabase(NoteDatabase.class, "notes.db");
        Note note = new Note();
        note.text = "kept";
        db.notes().insert(note);
        assertEquals(List.of("kept"), db.notes().texts());
        assertSame(db, manager.obtainRoomDatabase(NoteDatabase.class, "notes.db"));
    }

    @Test
    public void defaultCachesEvictTheLeastRecentlyUsed() {
        Cache<String, Object> extras = component.extras();
        extras.put("first", 0);
        extras.put("second", 0);
        // Trace with capacity N: first and second take two slots, and each of the N-1 rounds
        // touches first before adding a filler. The last round brings the count to N+1, which
        // evicts the oldest untouched entry, second, and leaves exactly N.
        for (int i = 0; i < Cache.Factory.DEFAULT_CACHE_SIZE - 1; i++) {
            extras.get("first");
            extras.put("filler" + i, i);
        }
        assertTrue(extras.containsKey("first"));
        assertFalse(extras.containsKey("second"));
        assertEquals(Cache.Factory.DEFAULT_CACHE_SIZE, extras.size());
    }

    @Test
    public void errorsReachTheResponseErrorListener() {
        Throwable error = new IllegalStateException("boom");
        // The handler passes the error to the listener that TestApplication registered, which
        // appends it to app.errors.
        component.rxErrorHandler().handleError(error);
        assertEquals(List.of(error), app.errors);
    }
}
