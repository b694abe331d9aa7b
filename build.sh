#!/bin/bash
# Builds target/app.apk and runs the test; all it fetches stays in target/
set -e
M=-Dmaven.repo.local=$PWD/target/m2 C=target/package/capacitor/src/main P=com.getcapacitor.android
mkdir -p target/a
(cd target && npm pack -q --cache npm @capacitor/android@4.8.2 && tar xzf capacitor-android-4.8.2.tgz)
mvn -q $M dependency:copy-dependencies -DoutputDirectory=target/m
aapt2 compile --dir $C/res -o target/cap.flata
for f in target/m/*.aar; do
  n=$(basename $f .aar) d=target/a/$n
  unzip -qo $f -d $d && cp $d/classes.jar target/m/$n.jar
  [ -d $d/res ] && aapt2 compile --dir $d/res -o target/$n.flata
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 link -o target/app.apk -I target/m/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets \
  --java target/gen --extra-packages $P --auto-add-overlay target/*.flata
javac -nowarn -d target/c -cp "target/m/*" $(find src/*/java $C/java target/gen/{androidx,com,org} -name '*.java')
java $M -cp "target/c:src/test/resources:target/m/*" org.junit.runner.JUnitCore ir.ralvoza.parsian.MainActivityTest
