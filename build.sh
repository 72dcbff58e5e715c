#!/bin/sh -e
# Builds the app with Capacitor's sources and runs its tests on Robolectric.
npm i --no-package-lock
java -jar /usr/share/java/ivy.jar -retrieve 'lib/[artifact]-[revision].[ext]'
m=src/main c=node_modules/@capacitor/android/capacitor/src/main A=lib/android-all-*.jar
rm -rf build; mkdir -p build/g build/c/com/android/tools
for a in lib/*.aar; do d=build/${a#lib/}
 unzip -qo $a -d $d; unzip -qo $d/classes.jar -d build/c
 P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
 [ -d $d/res ] && S="$S -S $d/res"
done
sed -i 's/<id name/<item type="id" name/' build/*/res/values/values.xml
aapt package -fm -M $m/AndroidManifest.xml -I $A -S $m/res -S $c/res $S --auto-add-overlay \
 -A $m/assets -A $c/assets -F build/app.ap_ -J build/g --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d build/c -cp "build/c:lib/*" $(find src $c/java build/g -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/$m/AndroidManifest.xml $PWD/build/app.ap_ \
 > build/c/com/android/tools/test_config.properties
java -cp "build/c:lib/*" org.junit.runner.JUnitCore com.ZenneNor.app.MainActivityTest
