package com.jalvavia.mytv.helper.service;

import android.app.Service;

/** Base of the app's helper services: started services that cannot be bound. */
public abstract class BaseHelperService extends Service {
}
