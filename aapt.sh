#!/bin/sh -e
cd target
for a in dependency/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' dependency/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -J . -F app.apk \
  --extra-packages com.dorvidor.xxxxoo0o0xxx:androidx.appcompat:androidx.appcompat.resources:androidx.core
javac -d classes $(find com androidx -name R.java)
