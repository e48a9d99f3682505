#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that it copied to target/aar, puts their
# classes on the class path and links the app's resources with theirs into R and target/res.apk,
# which Robolectric loads through test_config.properties.
set -e
t=target
res=""
pk=""
for f in $t/aar/*.aar; do
    d=${f%.aar}
    rm -rf $d
    unzip -qo $f -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
    [ -d $d/res ] && res="$res -S $d/res"
    pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
mkdir -p $t/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages ${pk#:} -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/res.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$PWD/$t/res.apk" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
