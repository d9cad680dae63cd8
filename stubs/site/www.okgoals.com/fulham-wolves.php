<html>
<head><title>Fulham 0-0 Wolves</title></head>
<body>
<div class="titulojogos">Fulham 0-0 Wolves - League (15-12-2026)</div>
<div class="contentjogos">
<p>Highlights of this game are not out yet.</p>
<iframe src="http://www.dailymotion.com/embed/video/x7gone" width="600" height="340"></iframe>
<iframe src="http://rutube.ru/play/embed/7412590" width="600" height="340"></iframe>
<script data-publisher-id="1000" data-video-id="4569" src="http://cdn.playwire.com/bolt/js/embed.min.js"></script>
<iframe src="http://vk.com/video_ext.php?oid=-5501&amp;id=1703&amp;hash=f2d" width="600" height="340"></iframe>
<iframe src="http://emb.aliez.me/player/video.php?id=3311" width="600" height="340"></iframe>
</div>
</body>
</html>
