set -e
[ -e /usr/bin/aapt ] || { apt-get update; apt-get install -y aapt android-framework-res; }
npm ci
mvn -q dependency:copy-dependencies -DincludeTypes=aar
C=node_modules/@capacitor/android/capacitor/src/main
cp -rT src/main/java target/src
cp -r $C/java/. target/src
for a in target/dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ ! -d $d/res ] || S="$S -S $d/res"
done
sed -i 's/<id /<item type="id" /' target/dependency/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S \
  -A src/main/assets -A $C/assets -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk \
  -m -J target/src --custom-package com.getcapacitor.android --extra-packages ${P#:}
mvn test "$@"
