/*
 * Shows an application on the framework, started by Robolectric, whose model fetches a user over
 * HTTP and over the socket, followed by an activity tracked by the lifecycle component's
 * AppManager. The HTTP echo server and the transaction server start in @BeforeClass and close in
 * @AfterClass. ExampleApplication reads their addresses when the framework calls applyOptions
 * during start-up. Results are printed, not asserted.
 */
package example;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ralvalor.jwt.arms.base.BaseApplication;
import com.ralvalor.jwt.arms.mvvm.BaseModel;
import com.ralvalor.jwt.lifecycle.delegate.AppManager;
import com.ralvalor.jwt.repository.ConfigRepository;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule;
import com.ralvalor.jwt.repository.network.socket.SocketRequestParams;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stubs.EchoHttpServer;
import stubs.TransactionServer;

/** 002_jwt: an app on the framework, started by Robolectric, against the loopback stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JwtExample.ExampleApplication.class)
public class JwtExample {

    /**
     * Static, so the nested ExampleApplication can read them; they are set before the application
     * for the test is created.
     */
    static EchoHttpServer http;
    static TransactionServer transactions;

    public static class ExampleApplication extends BaseApplication implements ConfigRepository {
        @Override
        public void applyOptions(Context context, RepositoryConfigModule.Builder builder) {
            // Sets only base URL 1 and the socket parameters; the URL ends in a slash, so user
            // resolves under /api/.
            builder.baseUrl(1, http.url() + "api/")
                    .socketConstructParams(new SocketRequestParams(0, "127.0.0.1", transactions.getPort()));
        }
    }

    public interface UserApi {
        @GET("user")
        Observable<Map<String, String>> user(@Query("id") String id);
    }

    public static class QueryUser {
        public String userId = "u-42";
        public String name = "Li Lei";
    }

    public static class UserReply {
        public String userId;
        public String name;
    }

    static class UserModel extends BaseModel {
        UserModel(Application application) {
            super(application);
        }

        Map<String, String> userOverHttp() {
            // Resolves to api/user?id=u-42 on the echo server and blocks until the first reply.
            return mRepositoryManager.obtainRetrofitService(1, UserApi.class).user("u-42").blockingFirst();
        }

        UserReply userOverSocket() {
            // The request object's fields go over the socket, and the server's echo is parsed back
            // into UserReply, so both fields come back as sent.
            return mSocketRequest.sendRequest(new QueryUser(), UserReply.class).blockingFirst();
        }
    }

    @BeforeClass
    public static void startStandIns() throws Exception {
        http = new EchoHttpServer();
        transactions = new TransactionServer();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        http.close();
        transactions.close();
    }

    @Test
    public void run() {
        ExampleApplication app = (ExampleApplication) RuntimeEnvironment.getApplication();
        UserModel model = new UserModel(app);
        System.out.println("HTTP reply: " + model.userOverHttp());
        UserReply reply = model.userOverSocket();
        System.out.println("socket reply: userId " + reply.userId + ", name " + reply.name);

        // setup() takes the activity through create, start and resume; the printout then shows
        // whether the AppManager counts it and holds it as the current activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppManager appManager = app.getLifecycleComponent().appManager();
        System.out.println("AppManager: " + appManager.getActivityList().size() + " live activity, current "
                + (appManager.getCurrentActivity() == activity ? "is" : "is not") + " the started "
                + activity.getClass().getSimpleName());
    }
}
