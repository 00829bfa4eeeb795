package ih;

import kotlinx.serialization.json.Json;

/** Second obfuscated name of the app's Json (see i_2). */
public class a_2 extends i_2 {
    public a_2(Json json) {
        super(json);
    }
}
