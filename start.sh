#!/usr/bin/env bash
# The start command: builds, then runs the app in Robolectric against the server stand-in and
# reads commands (screen, tap TEXT [#N], type TEXT [#N] VALUE, back, wait, notifications, open-notification ID,
# notification-action ID LABEL [TEXT], background, foreground, quit) from standard input.
# Pass -Dstart.server=none to start with no server set; -Dstart.restrictions=URL=CA;… to store
# server CA restrictions that the app's next start loads (see README).
set -euo pipefail
cd "$(dirname "$0")"
JAVA_HOME=${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)}
export JAVA_HOME
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec "$JAVA_HOME/bin/java" -cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)" \
    --enable-native-access=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED "$@" com.brilevik.hermesdroid.start.StartMain
