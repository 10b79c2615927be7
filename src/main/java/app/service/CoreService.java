/*
 * Android Service that, once created, keeps itself in the public context field.
 */
package app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class CoreService extends Service {
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so context stays null until the system creates the service.
        this.context = this;
    }

    // Binding is not supported.
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
